/*
 * Builds the Compose UI of the forecast screen: a centred error column with icon, message and
 * retry button, a centred loading column, a full-size box animating between forecast modes under
 * mode tabs, and the screen entry point. showForecastScreen resolves a ForecastViewModel, collects
 * its uiState, keeps the selected place in saveable state through the static defaultStore saver,
 * starts effects, wraps view-model methods as callbacks and passes them to renderForecastContent.
 * That function fills in defaulted callbacks and draws the chart in a surface. Each function opens
 * a restart group, folds per-parameter change bits into $dirty, and runs or skips its body. On the
 * normal path it then stores its arguments in a block on the returned scope.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.sydafen.R;
import com.sydafen.model.ForecastMode;
import com.sydafen.model.PlaceLocation;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ForecastScreensKt {

    /**
     * Saver built once when the class loads, from the two lambdas. showForecastScreen splits it
     * into a save and a restore adapter for the selected place's saveable state, so every screen
     * instance shares this one object.
     */
    public static final StateHolder defaultStore;

    static {
        defaultStore = SaverFactory.create(new ConstantLambda(10), new LambdaHolder(7));
    }

    /**
     * Shows an error message with a retry button.
     */
    public static final void showErrorState(String message, Computation onRetry, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-143761310);
        // Each parameter owns a group of bits: the first uses 2 and 4, the second 16 and 32, the
        // third 128 and 256. A comparison with the previous pass sets the higher bit when the
        // value changed and the lower one when it did not. The caller's $changed is OR-ed in, so
        // bits it already supplied stay.
        int $dirty = $changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // 0x93 keeps bit 0 plus the "unchanged" bits 2, 16 and 128, which sum to 146. If message,
        // onRetry and modifier all compare equal, the masked value is 146, the second argument is
        // false and the else branch skips the group. A changed message gives 4 instead of 2, so
        // the masked value drops to 144 and the body runs.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            Modifier padded = ViewModelKt.padding(modifier, 32.0F);
            HorizontalAlignment alignment = Alignments.centerHorizontally;
            MeasurePolicy policy = LayoutHelper.columnMeasurePolicy(CollectionUtils.centerArrangement, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier layoutModifier = ConvertUtil.materialize(composer, padded);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            // Emits the column's layout node: a new node is created while the composer is
            // inserting, otherwise the existing one is reused. The Updater calls then push the
            // measure policy, local map, key hash, reuse hook and materialized modifier into it,
            // and composer.end(true) after the children closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.setMeasurePolicy, policy);
            Updater.set(composer, NodeSetters.setLocalMap, localMap);
            Updater.setHash(composer, hashCode, NodeSetters.setKeyHash);
            Updater.applyReuse(composer, NodeSetters.onReuse);
            Updater.set(composer, NodeSetters.setModifier, layoutModifier);
            // The error outline icon is built once and cached.
            ImageVector icon = ConvertUtil.errorOutline;
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.ErrorOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidBrush brush = new SolidBrush(ColorValues.black);
                PathBuilder path = new PathBuilder(4, false);
                path.moveTo(11.0F, 15.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.close();
                path.moveTo(11.0F, 7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(6.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(11.0F, 7.0F);
                path.close();
                path.moveTo(11.99F, 2.0F);
                path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
                path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
                path.close();
                path.moveTo(12.0F, 20.0F);
                path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
                path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
                path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, brush, null, 1.0F, 2, 1.0F);
                icon = builder.build();
                ConvertUtil.errorOutline = icon;
            }
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier iconModifier = ForecastIcons.size(base, 48.0F);
            CompositionLocal colorLocal = AppThemeKt.localColorScheme;
            // The icon has no content description and is tinted with the theme's errorColor, read
            // from the same colour-scheme local that the message text uses below.
            IconKt.icon(icon, null, iconModifier, ((ColorScheme) composer.consume(colorLocal)).errorColor, composer, 432, 0);
            Spacer.spacer(composer, ForecastIcons.height(base, 16.0F));
            TextStyle textStyle = ((Typography) composer.consume(LocalTypography.localTypography)).bodyText;
            // $dirty & 0xe forwards the message's own change bits as the text's first slot (for
            // example 4 when the message changed), so the text call receives the comparison
            // already made here.
            TextKt.text(message, null, ((ColorScheme) composer.consume(colorLocal)).messageColor, null, 0L, null, 0L,
                    new TextCallback(3), 0L, 0, false, 0, 0, textStyle, composer, $dirty & 0xe, 0, 130042);
            Spacer.spacer(composer, ForecastIcons.height(base, 16.0F));
            // Shifting right by 3 moves onRetry's bits into the first slot, so 32 (changed)
            // becomes 4 and 16 becomes 2.
            UiUtils.textButton(onRetry, null, false, null, null, null, null, null, CollectionUtils.retryButtonContent, composer,
                    $dirty >> 3 & 0xe | 0x30000000, 510);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, its block is set to an object holding these same arguments and
        // the caller's $changed, so the function can be invoked again with them.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ErrorStateBlock(message, onRetry, modifier, $changed, 0);
        }
    }

    /**
     * Shows a loading indicator with a status message.
     */
    public static final void showLoading(String placeName, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-2061332214);
        // Only two slots are compared here: placeName in bits 2/4 and modifier in bits 16/32.
        int $dirty = $changed | (composer.changed(placeName) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // 0x13 keeps bit 0 and the "unchanged" bits 0x2 and 0x10, which sum to 18. When both
        // arguments equal the last pass, the masked value is 18 and the body is skipped.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            Modifier padded = ViewModelKt.padding(modifier, 32.0F);
            HorizontalAlignment alignment = Alignments.centerHorizontally;
            MeasurePolicy policy = LayoutHelper.columnMeasurePolicy(CollectionUtils.centerArrangement, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier layoutModifier = ConvertUtil.materialize(composer, padded);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.setMeasurePolicy, policy);
            Updater.set(composer, NodeSetters.setLocalMap, localMap);
            Updater.setHash(composer, hashCode, NodeSetters.setKeyHash);
            Updater.applyReuse(composer, NodeSetters.onReuse);
            Updater.set(composer, NodeSetters.setModifier, layoutModifier);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            ProgressIndicatorKt.circularProgress(ForecastIcons.size(base, 48.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6);
            Spacer.spacer(composer, ForecastIcons.height(base, 16.0F));
            String status;
            // Each branch sits in its own replace group with a distinct key, so the formatted and
            // the plain lookup never share slots when placeName toggles between null and a value.
            if (placeName != null) {
                composer.startReplaceGroup(-982658044);
                // With a place name, the status is formatted from the resource with that name as
                // its only argument. A null name falls back to the generic loading text.
                status = ResourceUtils.formattedStringResource(R.string.loading_forecast_for_place, new Object[]{placeName}, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-982559495);
                status = ResourceUtils.stringResource(R.string.loading_forecast, composer);
                composer.end(false);
            }
            TextStyle textStyle = ((Typography) composer.consume(LocalTypography.localTypography)).bodyText;
            TextKt.text(status, null, ((ColorScheme) composer.consume(AppThemeKt.localColorScheme)).contentColor, null, 0L, null, 0L,
                    new TextCallback(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130042);
            Spacer.spacer(composer, ForecastIcons.height(base, 12.0F));
            // The linear bar spans 0.6 of the available width under the status text.
            ProgressIndicatorKt.linearProgress(ForecastIcons.fillMaxWidth(base, 0.6F), 0L, 0L, 0, 0.0F, composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LoadingBlock(placeName, modifier, $changed, 1);
        }
    }

    /**
     * Fills the space of its modifier with a centred box, animates the mode-specific content of
     * state, and places the mode tabs on top. The parameter order starts with $changed and
     * composer, and callers must follow it.
     */
    public static final void showForecastMode(int $changed, Composer composer, CloudItem state, ChartDrawable onModeSelected, ChartDrawable onDismissAction, Modifier modifier) {
        composer.startRestartGroup(-1496818353);
        int $dirty = $changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onModeSelected) ? 32 : 16)
                | (composer.changedInstance(onDismissAction) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // There are four compared slots: state 2/4, onModeSelected 16/32, onDismissAction 128/256
        // and modifier 1024/2048. 0x493 keeps bit 0 plus the four "unchanged" bits, whose sum
        // 2+16+128+1024 is 1170. So the second argument is false only when all four compare equal.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            Modifier filled = modifier.then(ForecastIcons.FILL_MAX_SIZE);
            BoxAlignment center = Alignments.center;
            BoxMeasurePolicy policy = BoxKt.boxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier layoutModifier = ConvertUtil.materialize(composer, filled);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.setMeasurePolicy, policy);
            Updater.set(composer, NodeSetters.setLocalMap, localMap);
            Updater.setHash(composer, hashCode, NodeSetters.setKeyHash);
            Updater.applyReuse(composer, NodeSetters.onReuse);
            Updater.set(composer, NodeSetters.setModifier, layoutModifier);
            Alignments boxScope = Alignments.INSTANCE;
            ForecastMode forecastMode = state.forecastMode;
            // The transition spec is remembered with no key. One instance is created while the
            // slot still holds EMPTY, and every later pass reuses it.
            Object transitionSpec = composer.rememberedValue();
            if (transitionSpec == ComposerConstants.EMPTY) {
                transitionSpec = new LambdaHolder(14);
                composer.updateRememberedValue(transitionSpec);
            }
            // The animated content receives state.forecastMode as its target value. Its content
            // lambda is wrapped with a fixed key and captures state and both callbacks.
            AnimationKt.animatedContent(forecastMode, null, (ChartDrawable) transitionSpec, null, "forecast_mode_transition", null,
                    AnimationKt.composableLambda(-1980217748, new ForecastModeContent(state, onModeSelected, onDismissAction), composer),
                    composer, 1597824);
            // The tabs are aligned to the box centre with extra padding. They get the state slot's
            // change bits through $dirty & 0xe.
            ModeTabsKt.modeTabs(state, ViewModelKt.paddingWithDefaults(boxScope.align(ModifierCompanion.INSTANCE, center), 40.0F, 8.0F, 0.0F, 0.0F, 12),
                    composer, $dirty & 0xe, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ForecastModeBlock(state, onModeSelected, onDismissAction, modifier, $changed);
        }
    }

    /**
     * Renders the forecast screen for the given place.
     */
    public static final void showForecastScreen(PlaceLocation location, Computation onPlaceSelected, ChartDrawable onPlaceClick, ForecastViewModel viewModel, Composer composer, int $changed) {
        // getClass() on a null reference throws NullPointerException, so location and both
        // callbacks must be non-null. viewModel is not checked because it may be resolved below.
        location.getClass();
        onPlaceSelected.getClass();
        onPlaceClick.getClass();
        composer.startRestartGroup(-1812491056);
        int $dirty;
        // A non-zero slot in $changed means the caller already supplied that argument's state;
        // only an empty slot triggers a comparison here. For example, with $changed & 6 equal to 0
        // and a new location, $dirty gets 4.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(location) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onPlaceSelected) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(onPlaceClick) ? 256 : 128;
        }
        // viewModel is never compared. An empty slot is marked with 0x400, the same "unchanged"
        // bit the 0x493 mask tests, so viewModel alone never forces the body to run.
        if (($changed & 0xc00) == 0) {
            $dirty |= 0x400;
        }
        ForecastViewModel forecastViewModel;
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // When bit 0 of $changed is set and defaults are still valid, the defaults group is
            // skipped and the passed viewModel is used. Otherwise a ForecastViewModel is obtained
            // from the current ViewModelStoreOwner with its default factory and creation extras.
            // Both paths then clear the viewModel bits 0x1c00.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                $dirty &= ~0x1c00;
                forecastViewModel = viewModel;
            } else {
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.current(composer);
                // With no owner there is nothing to obtain the view model from, so ErrorLog.fail
                // receives a message and the function returns at once.
                if (viewModelStoreOwner == null) {
                    ErrorLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                FactoryHolder factory = ViewModelKt.defaultFactory(viewModelStoreOwner, composer);
                // Owners that provide a default factory also supply their creation extras; every
                // other owner gets the empty extras.
                CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                forecastViewModel = (ForecastViewModel) CurveUtils.viewModel(Reflection.getOrCreateKotlinClass(ForecastViewModel.class), viewModelStoreOwner,
                        factory, extras, composer);
                $dirty &= ~0x1c00;
            }
            composer.endDefaults();
            // uiState is read through collectAsState. Its current value is taken further down and
            // handed to renderForecastContent.
            StateFlowHolder uiStateFlow = AnimationKt.collectAsState(forecastViewModel.uiState, null, null, composer, 7);
            Context context = (Context) composer.consume(ActivityContext.localContext);
            Object[] defSelectionKeys = new Object[0];
            // ($dirty & 0xe) == 4 means location compared as changed. In that case the initializer
            // is rebuilt around the new location; otherwise the remembered one is kept.
            int locationChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object value = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (locationChanged != 0 || value == empty) {
                value = new LocationKeyBlock(14, location);
                composer.updateRememberedValue(value);
            }
            Computation fetchPlace = (Computation) value;
            Object[] selectionKeys = Arrays.copyOf(defSelectionKeys, 0);
            StateHolder saver = ForecastScreensKt.defaultStore;
            saver.getClass();
            // The shared defaultStore is split into save and restore adapters and recombined as
            // the saver for the selected place. fetchPlace is passed as the initial-value
            // function.
            ExtraFactory save = new ExtraFactory(14, saver);
            RestoreAdapter restore = new RestoreAdapter(0, saver);
            MutableState place2 = (MutableState) RememberKt.rememberSaveableWithSaver(selectionKeys, new StateHolder(11, save, restore), fetchPlace, composer, 384, 0);
            // selectedPlace is the current value of that state and serves as a key of the launched
            // effect below.
            PlaceLocation selectedPlace = (PlaceLocation) place2.getValue();
            // The effect body is rebuilt when either the view model instance or the place state
            // object changes. Using | instead of || makes both comparisons run on every pass.
            boolean changed = composer.changedInstance(forecastViewModel) | composer.changed(place2);
            Object value2 = composer.rememberedValue();
            if (changed || value2 == empty) {
                value2 = new SelectionEffect(forecastViewModel, place2, null);
                composer.updateRememberedValue(value2);
            }
            // launchedEffect receives the view model and the selected place as keys, together with
            // the SelectionEffect body.
            ForecastEffects.launchedEffect(forecastViewModel, selectedPlace, (Function2) value2, composer);
            // The context effect is rebuilt when the view model or the Context instance changes.
            // keyedEffect receives only the view model as its key.
            changed = composer.changedInstance(forecastViewModel) | composer.changedInstance(context);
            Object value3 = composer.rememberedValue();
            if (changed || value3 == empty) {
                value3 = new ContextEffect(forecastViewModel, context, null, 21);
                composer.updateRememberedValue(value3);
            }
            ForecastEffects.keyedEffect(composer, (Function2) value3, forecastViewModel);
            ForecastState value4 = (ForecastState) uiStateFlow.getValue();
            // Each view-model method below is wrapped in a function object bound to
            // forecastViewModel and remembered. A new wrapper is made only when the view model
            // instance changes or the slot is empty, so the same callback objects are kept across
            // passes.
            changed = composer.changedInstance(forecastViewModel);
            Object value6 = composer.rememberedValue();
            if (changed || value6 == empty) {
                value6 = new ForecastViewModelFunction(1, forecastViewModel, ForecastViewModel.class, "selectDay", "selectDay(I)V", 0, 0, 2);
                composer.updateRememberedValue(value6);
            }
            ChartDrawable selectDay = (ChartDrawable) value6;
            changed = composer.changedInstance(forecastViewModel);
            Object value7 = composer.rememberedValue();
            if (changed || value7 == empty) {
                value7 = new ForecastViewModelFunction(1, forecastViewModel, ForecastViewModel.class, "selectForecastMode",
                        "selectForecastMode(Lcom/sydafen/model/ForecastMode;)V", 0, 0, 3);
                composer.updateRememberedValue(value7);
            }
            ChartDrawable selectForecastMode = (ChartDrawable) value7;
            changed = composer.changedInstance(forecastViewModel);
            Object value8 = composer.rememberedValue();
            if (changed || value8 == empty) {
                value8 = new ForecastViewModelFunction(1, forecastViewModel, ForecastViewModel.class, "updateChartTopAltitude",
                        "updateChartTopAltitude(F)V", 0, 0, 4);
                composer.updateRememberedValue(value8);
            }
            ChartDrawable updateChartTopAltitude = (ChartDrawable) value8;
            changed = composer.changedInstance(forecastViewModel);
            Object value9 = composer.rememberedValue();
            if (changed || value9 == empty) {
                value9 = new ForecastViewModelFunction(1, forecastViewModel, ForecastViewModel.class, "updateStuveHour", "updateStuveHour(I)V", 0, 0, 5);
                composer.updateRememberedValue(value9);
            }
            ChartDrawable updateStuveHour = (ChartDrawable) value9;
            changed = composer.changedInstance(forecastViewModel);
            Object value10 = composer.rememberedValue();
            if (changed || value10 == empty) {
                value10 = new ForecastViewModelFunction(1, forecastViewModel, ForecastViewModel.class, "saveFavorite",
                        "saveFavorite(Ljava/lang/String;)V", 0, 0, 6);
                composer.updateRememberedValue(value10);
            }
            ChartDrawable saveFavorite = (ChartDrawable) value10;
            changed = composer.changedInstance(forecastViewModel);
            Object value11 = composer.rememberedValue();
            if (changed || value11 == empty) {
                value11 = new BoundFunction(0, forecastViewModel, ForecastViewModel.class, "deleteFavorite", "deleteFavorite()V", 0, 0, 5);
                composer.updateRememberedValue(value11);
            }
            Computation deleteFavorite = (Computation) value11;
            // ($dirty & 0x380) == 256 means onPlaceClick compared as changed, and only then is the
            // wrapper rebuilt around the new callback.
            int $changed2 = ($dirty & 0x380) == 256 ? 1 : 0;
            Object value5 = composer.rememberedValue();
            if ($changed2 != 0 || value5 == empty) {
                value5 = new PlaceClickWrapper(onPlaceClick, 0);
                composer.updateRememberedValue(value5);
            }
            ChartDrawable chartDrawable = (ChartDrawable) value5;
            changed = composer.changedInstance(forecastViewModel);
            Object value12 = composer.rememberedValue();
            if (changed || value12 == empty) {
                value12 = new BoundFunction(0, forecastViewModel, ForecastViewModel.class, "retryLoad", "retryLoad()V", 0, 0, 4);
                composer.updateRememberedValue(value12);
            }
            Computation retryLoad = (Computation) value12;
            changed = composer.changedInstance(forecastViewModel);
            Object value13 = composer.rememberedValue();
            if (changed || value13 == empty) {
                value13 = new ForecastViewModelFunction(1, forecastViewModel, ForecastViewModel.class, "selectModel",
                        "selectModel(Lcom/sydafen/model/ForecastModel;)V", 0, 0, 1);
                composer.updateRememberedValue(value13);
            }
            ChartDrawable selectModel = (ChartDrawable) value13;
            // This wrapper around the place state is rebuilt when that state object changes. It is
            // passed as onScrollStateChange.
            changed = composer.changed(place2);
            Object value14 = composer.rememberedValue();
            if (changed || value14 == empty) {
                value14 = new SelectionFunction(place2, 2);
                composer.updateRememberedValue(value14);
            }
            // 12288 is 0x3000, which sets none of the $default bits renderForecastContent tests
            // (0x4 through 0x200, and 0x800), so every callback given here is used as is. $dirty
            // >> 3 & 0xe moves onPlaceSelected's bits into the callee's first $changed1 slot: 32
            // becomes 4, which is non-zero, so the callee skips its own comparison.
            renderForecastContent(value4, selectDay, selectForecastMode, updateChartTopAltitude, updateStuveHour, saveFavorite, deleteFavorite,
                    chartDrawable, retryLoad, selectModel, onPlaceSelected, (Function2) value14, null, composer, 0, $dirty >> 3 & 0xe, 12288);
        } else {
            // When skipped, the passed viewModel is kept so that the scope block below carries it.
            composer.skipToGroupEnd();
            forecastViewModel = viewModel;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ForecastScreenBlock(location, onPlaceSelected, onPlaceClick, forecastViewModel, $changed);
        }
    }

    /**
     * Renders the forecast chart content.
     */
    public static final void renderForecastContent(ForecastState uiState, ChartDrawable onSelectDay, ChartDrawable onSelectForecastMode,
            ChartDrawable onUpdateChartTopAltitude, ChartDrawable onUpdateStuveHour, ChartDrawable onSaveFavorite, Computation onDeleteFavorite,
            ChartDrawable onCardClick, Computation onRetryLoad, ChartDrawable onSelectModel, Computation onPlaceSelected,
            Function2 onScrollStateChange, Modifier chartModifier, Composer composer, int $changed, int $changed1, int $default) {
        // Only uiState, onSelectDay and onPlaceSelected are null-checked; every other callback has
        // its own $default bit.
        uiState.getClass();
        onSelectDay.getClass();
        onPlaceSelected.getClass();
        composer.startRestartGroup(-796881841);
        // uiState is always compared, even when the caller's $changed already carries its bits.
        // onSelectDay is compared only if its 0x30 slot is empty.
        int $dirty = $changed | (composer.changed(uiState) ? 4 : 2);
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onSelectDay) ? 32 : 16;
        }
        // Each set bit of $default marks a parameter that falls back to a remembered default.
        int defaultSelectForecastMode = $default & 4;
        ChartDrawable selectForecastMode = onSelectForecastMode;
        if (defaultSelectForecastMode != 0) {
            // A defaulted parameter gets both bits of its slot (here 0x180 = 256 | 128) and is not
            // compared, because the argument passed for it is ignored.
            $dirty |= 0x180;
        } else {
            $dirty |= composer.changedInstance(onSelectForecastMode) ? 256 : 128;
        }
        int defaultUpdateChartTopAltitude = $default & 8;
        ChartDrawable updateChartTopAltitude = onUpdateChartTopAltitude;
        if (defaultUpdateChartTopAltitude != 0) {
            $dirty |= 0xc00;
        } else {
            $dirty |= composer.changedInstance(onUpdateChartTopAltitude) ? 2048 : 1024;
        }
        int defaultUpdateStuveHour = $default & 0x10;
        ChartDrawable updateStuveHour = onUpdateStuveHour;
        if (defaultUpdateStuveHour != 0) {
            $dirty |= 0x6000;
        } else {
            $dirty |= composer.changedInstance(onUpdateStuveHour) ? 16384 : 8192;
        }
        int defaultSaveFavorite = $default & 0x20;
        if (defaultSaveFavorite != 0) {
            $dirty |= 0x30000;
        } else {
            $dirty |= composer.changedInstance(onSaveFavorite) ? 131072 : 65536;
        }
        int defaultDeleteFavorite = $default & 0x40;
        if (defaultDeleteFavorite != 0) {
            $dirty |= 0x180000;
        } else {
            $dirty |= composer.changedInstance(onDeleteFavorite) ? 1048576 : 524288;
        }
        int defaultCardClick = $default & 0x80;
        ChartDrawable cardClick = onCardClick;
        if (defaultCardClick != 0) {
            $dirty |= 0xc00000;
        } else {
            $dirty |= composer.changedInstance(onCardClick) ? 8388608 : 4194304;
        }
        int defaultRetryLoad = $default & 0x100;
        if (defaultRetryLoad != 0) {
            $dirty |= 0x6000000;
        } else {
            $dirty |= composer.changedInstance(onRetryLoad) ? 67108864 : 33554432;
        }
        int defaultSelectModel = $default & 0x200;
        if (defaultSelectModel != 0) {
            $dirty |= 0x30000000;
        } else {
            $dirty |= composer.changedInstance(onSelectModel) ? 536870912 : 268435456;
        }
        int $dirty1;
        // $dirty1 holds the second parameter group: onPlaceSelected in 2/4 and onScrollStateChange
        // in 16/32. A non-empty slot in $changed1 is taken instead of a fresh comparison.
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (composer.changedInstance(onPlaceSelected) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        int defaultScrollStateChange = $default & 0x800;
        // A defaulted onScrollStateChange gets 0x30, both bits of its slot.
        if (defaultScrollStateChange != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= composer.changedInstance(onScrollStateChange) ? 32 : 16;
        }
        Modifier chartModifier2;
        ChartDrawable saveFavorite;
        Computation deleteFavorite;
        Computation retryLoad;
        Function2 scrollStateChange;
        ChartDrawable selectModel;
        // $dirty covers ten slots. 0x12492493 keeps bit 0 and each slot's "unchanged" bit, and
        // those bits sum to 306783378. OR-ing 0xd80 forces 0x80 and 0x400, so ($dirty1 | 0xd80) &
        // 0x493 equals 1170 exactly when $dirty1 & 0x13 is 0x12. The second argument is false only
        // if both groups report every compared value unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || (($dirty1 | 0xd80) & 0x493) != 1170)) {
            // Each defaulted callback is a remembered lambda with no key: it is created while its
            // slot is empty and then kept for this call site. A non-defaulted callback is used as
            // passed.
            Object empty = ComposerConstants.EMPTY;
            if (defaultSelectForecastMode != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new LambdaHolder(8);
                    composer.updateRememberedValue(value);
                }
                selectForecastMode = (ChartDrawable) value;
            }
            if (defaultUpdateChartTopAltitude != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new LambdaHolder(9);
                    composer.updateRememberedValue(value);
                }
                updateChartTopAltitude = (ChartDrawable) value;
            }
            if (defaultUpdateStuveHour != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new LambdaHolder(10);
                    composer.updateRememberedValue(value);
                }
                updateStuveHour = (ChartDrawable) value;
            }
            if (defaultSaveFavorite != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new LambdaHolder(11);
                    composer.updateRememberedValue(value);
                }
                saveFavorite = (ChartDrawable) value;
            } else {
                saveFavorite = onSaveFavorite;
            }
            if (defaultDeleteFavorite != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    // deleteFavorite and retryLoad default to the same lambda kind, but each has
                    // its own remembered slot, so they are distinct objects.
                    value = new NoArgLambda(16);
                    composer.updateRememberedValue(value);
                }
                deleteFavorite = (Computation) value;
            } else {
                deleteFavorite = onDeleteFavorite;
            }
            if (defaultCardClick != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new LambdaHolder(12);
                    composer.updateRememberedValue(value);
                }
                cardClick = (ChartDrawable) value;
            }
            if (defaultRetryLoad != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new NoArgLambda(16);
                    composer.updateRememberedValue(value);
                }
                retryLoad = (Computation) value;
            } else {
                retryLoad = onRetryLoad;
            }
            if (defaultSelectModel != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new LambdaHolder(13);
                    composer.updateRememberedValue(value);
                }
                selectModel = (ChartDrawable) value;
            } else {
                selectModel = onSelectModel;
            }
            if (defaultScrollStateChange != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new ConstantLambda(11);
                    composer.updateRememberedValue(value);
                }
                scrollStateChange = (Function2) value;
            } else {
                scrollStateChange = onScrollStateChange;
            }
            // Saveable state with no keys, whose initializer is remembered once. The resulting
            // state is handed to the chart content.
            Object[] keys = new Object[0];
            Object initial = composer.rememberedValue();
            if (initial == empty) {
                initial = new NoArgLambda(17);
                composer.updateRememberedValue(initial);
            }
            MutableState retainedState = (MutableState) RememberKt.rememberSaveable(keys, (Computation) initial, composer, 48);
            // Density is read on every executed pass, so offsetPx is recomputed from the holder's
            // current value. That holder starts at 0 and is remembered across passes.
            ChartDensity density = ChartDensity.of(composer.consume(LocalDensity.density));
            Object offset = composer.rememberedValue();
            if (offset == empty) {
                offset = new DpHolder(0.0F);
                composer.updateRememberedValue(offset);
            }
            DpHolder offsetHolder = (DpHolder) offset;
            float offsetPx = density.toPx(offsetHolder.floatValue());
            Modifier fill = ForecastIcons.FILL_MAX_SIZE;
            CompositionLocal compositionLocal = AppThemeKt.localColorScheme;
            // The surface fills the available size with the theme's surface and content colours.
            // Its content lambda, created with a fixed key, receives uiState, every resolved
            // callback, the retained state, the offset in pixels and its holder.
            SurfaceKt.surface(fill, null, ((ColorScheme) composer.consume(compositionLocal)).surfaceColor,
                    ((ColorScheme) composer.consume(compositionLocal)).contentColor, 0.0F, 0.0F,
                    AnimationKt.composableLambda(-1007259820, new ForecastChartContent(uiState, saveFavorite, deleteFavorite, cardClick,
                            retainedState, selectForecastMode, onPlaceSelected, onSelectDay, offsetPx, retryLoad, updateChartTopAltitude,
                            updateStuveHour, scrollStateChange, selectModel, offsetHolder), composer),
                    composer, 12582912, 114);
            chartModifier2 = ModifierCompanion.INSTANCE;
        } else {
            // On skip, the incoming arguments pass through unchanged to the scope block. Defaulted
            // parameters keep whatever the caller passed, not the remembered defaults.
            composer.skipToGroupEnd();
            saveFavorite = onSaveFavorite;
            deleteFavorite = onDeleteFavorite;
            retryLoad = onRetryLoad;
            selectModel = onSelectModel;
            scrollStateChange = onScrollStateChange;
            chartModifier2 = chartModifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The block also receives the original $default, so the same default bits are tested
            // again when it is used.
            scopeUpdate.block = new ForecastContentBlock(uiState, onSelectDay, selectForecastMode, updateChartTopAltitude, updateStuveHour,
                    saveFavorite, deleteFavorite, cardClick, retryLoad, selectModel, onPlaceSelected, scrollStateChange, chartModifier2,
                    $changed, $changed1, $default);
        }
    }
}
