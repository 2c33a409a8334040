/*
 * Composable lambda for the forecast screen. It emits a full-size column padded by window insets
 * that holds a top bar, a weighted chart area and, when places exist, a list of them; after the
 * column it shows a place dialog while the shared Boolean MutableState is true. invoke reads the
 * current place, favourite flag, mode and favourites from ForecastState and passes the stored
 * callbacks down to ForecastTopBar, ForecastChartBody, ScaleUtils and PlaceDialog. StateAction
 * wrappers around the shared state are cached in the composer and rebuilt only when the state
 * object changes.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.sydafen.model.ForecastMode;
import com.sydafen.model.SavedPlace;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class ForecastChartContent implements BinaryFunction {
    public final ForecastState viewModel;
    public final LevelValueSelector onPageChange;
    public final LevelValueSelector onToggleMode;
    public final LevelValueSelector onRefresh;
    public final LevelValueSelector onSaveClick;
    public final Computation onFavoriteClick;
    public final Function2 onDismiss;
    public final LevelValueSelector onRetry;
    public final Computation onScroll;
    public final Computation onPlaceSelected;
    public final LevelValueSelector onCardClick;
    public final LevelValueSelector chartRenderer;
    /**
     * Boolean state that controls whether the dialog is shown; it also keys the two cached
     * StateAction wrappers.
     */
    public final MutableState selectedPlaceState;
    public final ChartOptions chartModifier;
    public final float chartHeight;

    /**
     * Arguments are assigned by type and position, not in field order: for example the first
     * Computation becomes onScroll, the second becomes onPlaceSelected, the third becomes
     * onFavoriteClick, and the float becomes chartHeight.
     */
    public ForecastChartContent(ForecastState forecastViewModel, LevelValueSelector levelValueSelector, Computation computation, LevelValueSelector levelValueSelector2, MutableState selection, LevelValueSelector levelValueSelector3, Computation computation2, LevelValueSelector levelValueSelector4, float f, Computation computation3, LevelValueSelector levelValueSelector5, LevelValueSelector levelValueSelector6, Function2 binaryFunction, LevelValueSelector levelValueSelector7, ChartOptions chartOptions) {
        this.viewModel     = forecastViewModel;
        this.onPageChange  = levelValueSelector;
        this.onToggleMode  = levelValueSelector2;
        this.onRefresh     = levelValueSelector3;
        this.onScroll      = computation;
        this.chartRenderer = levelValueSelector4;
        this.onFavoriteClick = computation3;
        this.onDismiss     = binaryFunction;
        this.onSaveClick   = levelValueSelector5;
        this.selectedPlaceState = selection;
        this.onRetry       = levelValueSelector6;
        this.onPlaceSelected = computation2;
        this.onCardClick   = levelValueSelector7;
        this.chartModifier = chartOptions;
        this.chartHeight   = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = Composer.of(obj);
        int changed = (Integer) obj2;

        // When the change bits allow it, the whole body is skipped and the earlier composition is
        // kept via skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier fullSize = ForecastIcons.fullSize;
            WeakHashMap weakHashMap = WindowInsetsCache.views;
            InsetsValue scope = InsetsProvider.of(composer).insets;
            // The full-size modifier is applied first and the insets padding is combined after it.
            UiModifier contentModifier = ModifierOps.combine(fullSize, new InsetsPadding(scope, 32));

            ColumnMeasurePolicy measurePolicy = (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);

            // The composite key hash, the current locals and the materialized modifier are
            // captured before the node starts, so they can be set on it right after creation or
            // reuse.
            int boxCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier boxModifier = ConvertUtil.materializeModifier(composer, contentModifier);

            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            NodeFactory boxFactory = UiNodeSetters.constructor;

            composer.startNode();

            // A new column node is created only while inserting; during recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }

            // The node setters run in a fixed order: measure policy, locals and key hash first,
            // then the attach callback, and the modifier last.
            NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, UiNodeSetters.setLocalMap, localMap);
            NodeUpdater.setKeyHash(composer, boxCompositeKeyHash, UiNodeSetters.setCompositeKeyHash);

            NodeUpdater.run(composer, UiNodeSetters.onAttach);
            NodeUpdater.set(composer, UiNodeSetters.setModifier, boxModifier);

            ForecastState viewModel = this.viewModel;

            SavedPlace currentPlace = viewModel.getCurrentPlace();

            // With no current place the name is null and the favourite flag is false.
            String placeName = currentPlace != null ? currentPlace.getName() : null;

            SavedPlace placeForFavoriteState = viewModel.getCurrentPlace();

            boolean isCurrentPlaceFavorite = placeForFavoriteState != null && placeForFavoriteState.isFavorite();
            ForecastMode currentMode = viewModel.getMode();

            LevelValueSelector onRefresh = this.onRefresh;

            MutableState dropdownExpandedState = this.selectedPlaceState;
            boolean   dropdownExpandedChanged = composer.changed(dropdownExpandedState);
            Object    dropdownExpandedCached   = composer.rememberedValue();
            Object empty                  = ComposerConstants.EMPTY;

            // EMPTY marks a slot with nothing remembered yet. The wrapper is rebuilt only then or
            // when a different state object is passed, so the top bar otherwise gets the same
            // callback instance.
            if (dropdownExpandedChanged || dropdownExpandedCached == empty) {
                dropdownExpandedCached = new StateAction(dropdownExpandedState, 6);
                composer.updateRememberedValue(dropdownExpandedCached);
            }

            Computation onDropdownToggled = (Computation) dropdownExpandedCached;
            Computation onSelectPlace     = this.onPlaceSelected;

            ForecastTopBar.content(placeName, isCurrentPlaceFavorite, currentMode, onRefresh, onDropdownToggled, onSelectPlace, composer, 0);

            // A width fill of 1.0 plus LayoutWeight(1.0, true) makes the chart take the column
            // height left over after the top bar; the tag names this area.
            UiModifier chartArea = TagModifiers.withTag(ForecastIcons.fillWidth(EmptyModifier.INSTANCE, 1.0f).then(new LayoutWeight(1.0f, true)), "forecast_chart_area");

            // The chart body lambda is cached under a fixed key, so it is created once and then
            // reused across recompositions.
            LayoutBox.render(chartArea, null, ForecastMapUtils.rememberCachedItem(1716260640, new ForecastChartBody(this.chartHeight, viewModel, this.onFavoriteClick, this.onSaveClick, this.onRetry, this.onDismiss, this.onCardClick, this.chartModifier), composer), composer, 3072);

            // The places state is remembered once, starting as an empty list, and has no change
            // key, so it survives recompositions.
            Object   placesStateValue = composer.rememberedValue();
            if (placesStateValue == empty) {
                placesStateValue = MathUtils.createState(EmptyList.INSTANCE);
                composer.updateRememberedValue(placesStateValue);
            }

            MutableState placesState      = (MutableState) placesStateValue;
            // Only a view model that is a CloudItem supplies places; for any other view model the
            // state keeps its last value, which starts empty.
            if (viewModel instanceof CloudItem) {
                placesState.setValue(((CloudItem) viewModel).places);
            }

            // The non-empty and empty branches use separate group keys, so the slot table stays
            // consistent when the list switches between empty and filled.
            if (!((List) placesState.getValue()).isEmpty()) {
                composer.startReplaceGroup(571571760);
                ScaleUtils.renderItems(
                        (List) placesState.getValue(),
                        viewModel.getSelectedItem(),
                        this.chartRenderer,
                        null,
                        composer,
                        0
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(571794712);
                composer.endGroup(false);
            }

            // Ends the column node group opened by startNode; the dialog below is emitted after
            // it.
            composer.endGroup(true);

            // The dialog branch reads the same state that the top bar's cached toggle action
            // wraps.
            if (((Boolean) dropdownExpandedState.getValue()).booleanValue()) {
                composer.startReplaceGroup(1663180926);

                SavedPlace savedPlace = viewModel.getCurrentPlace();

                // The empty string remains when there is no current place.
                String placeNameString = "";
                if (savedPlace != null) {
                    if (savedPlace.isFavorite()) {
                        // Use the stored name
                        placeNameString = savedPlace.getName();
                    } else {
                        // Check if the name is just the coordinate string.
                        String coordinateDefault = SavedPlace.Companion.fromCoordinates(savedPlace.getLatitude(), savedPlace.getLongitude()).getName();

                        // If the name is NOT the default coordinate string, show it.
                        // If it IS the default, show nothing (empty string).
                        String currentName = savedPlace.getName();

                        if (ColorFactory.areEqual(currentName, coordinateDefault)) {
                            currentName = null;
                        }
                        if (currentName != null) {
                            placeNameString = currentName;
                        }
                    }
                }
                // With no current place the dialog gets false as the favourite flag and null as
                // the current id.
                boolean isPlaceFavorite = false;
                if (savedPlace != null) {
                    isPlaceFavorite = savedPlace.isFavorite();
                }
                List favorites    = viewModel.getFavorites();
                String currentId      = null;
                if (savedPlace != null) {
                    currentId = savedPlace.getId();
                }

                MutableState dialogState = this.selectedPlaceState;
                boolean   dialogStateChanged = composer.changed(dialogState);
                Object    dialogCached       = composer.rememberedValue();

                // This second cached wrapper is built with 7 instead of the top bar's 6 and
                // occupies its own remembered slot, rebuilt under the same rule as the first.
                if (dialogStateChanged || dialogCached == empty) {
                    dialogCached = new StateAction(dialogState, 7);
                    composer.updateRememberedValue(dialogCached);
                }

                Computation    onDismissDialog = (Computation) dialogCached;

                // The dialog receives the page-change, scroll and mode-toggle callbacks directly
                // from the fields, together with the cached dismiss action.
                PlaceDialog.show(
                        placeNameString,
                        isPlaceFavorite,
                        favorites,
                        currentId,
                        this.onPageChange,
                        this.onScroll,
                        this.onToggleMode,
                        onDismissDialog,
                        composer,
                        0,
                        0
                );

                composer.endGroup(false);
            } else {
                // An empty group with its own key keeps the composition structure aligned when the
                // dialog is hidden.
                composer.startReplaceGroup(1663688334);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }
}
