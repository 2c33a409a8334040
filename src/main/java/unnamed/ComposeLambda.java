/*
 * Bundles many small Compose-style callbacks into one two-argument function, choosing the body
 * from an int tag set at construction and reading up to three captured objects whose types depend
 * on that tag. Most tags treat the arguments as a composer and an int of change flags, then either
 * forward to one composable or emit UI directly. Tags 14 and 15 instead take two floats and drive
 * zooming and drag scrolling. Bodies that build UI keep the composer's group order: start or reuse
 * a node, set its properties, emit children and close the group, or skip the whole group when
 * nothing changed.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.ColorLiteral;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import com.sydafen.R;
import com.sydafen.data.local.DatabaseErrorManager;
import com.sydafen.model.ForecastMode;
import com.sydafen.model.ForecastModel;
import com.sydafen.model.ForecastSnapshot;
import com.sydafen.model.SavedPlace;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ComposeLambda implements Function2 {
    // Selects which composable body this lambda runs.
    public final int switchingField;
    /**
     * Captured values, cast back inside invoke according to the tag; a field's type is not fixed,
     * for example first is a String for tag 9 but a MutableState for tag 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds tag 9; the String goes into first and the SessionState into second, the same slots
     * case 9 casts them from.
     */
    public ComposeLambda(SessionState second, String first, Modifier third) {
        this.switchingField = 9;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Builds tag 2, the icon box that wraps content around a remembered selection callback.
     */
    public ComposeLambda(Modifier third, MutableState first, ContentLambda second) {
        this.switchingField = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds tag 4; the trailing int only selects this overload and is not stored.
     */
    public ComposeLambda(Modifier third, PlaceList first, ContentLambda second, int ignored) {
        this.switchingField = 4;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds tag 13; the holder goes into third and the content function into second, matching the
     * argument order case 13 rebuilds.
     */
    public ComposeLambda(NavBackStackEntry first, SaveableStateHolder third, ContentLambda second, int ignored) {
        this.switchingField = 13;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The caller supplies the tag, so the three objects must match what that case casts, or invoke
     * throws ClassCastException.
     */
    public ComposeLambda(Object first, Object second, Object third, int switchingField) {
        this.switchingField = switchingField;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The fourth int is not stored; the last int becomes the tag.
     */
    public ComposeLambda(Object first, Object second, Object third, int ignored, int switchingField) {
        this.switchingField = switchingField;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int switchingField = this.switchingField;
        // Empty Modifier that serves as the base for the fill and layout modifiers below.
        Modifier.Companion sizing = Modifier.Companion;
        // Value rememberedValue returns for a slot that was never written, so a comparison with it
        // detects first composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (switchingField) {
            case 0: {
                // Forwarding tags ignore the caller's change flags: the Integer cast on the next
                // line only checks the type and throws on null or another type, and a fixed value
                // from changedFlags is passed on instead.
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                LogScreenKt.section((String)this.first, (ContentLambda)this.second, (Modifier)this.third, composer, ComposeUtils.changedFlags(49));
                return unit;
            }
            case 1: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                IconKt.drawIcon((ForecastSnapshot)this.first, (ChartDrawable)this.second, (Computation)this.third, composer, ComposeUtils.changedFlags(1));
                return unit;
            }
            case 2: {
                Modifier modifier = (Modifier)this.third;
                MutableState selection = (MutableState)this.first;
                ContentLambda content = (ContentLambda)this.second;
                Composer composer = Composer.of(firstArg);
                int changed = (Integer)secondArg;
                // shouldUpdate decides whether the body runs; its second argument is false only
                // when the low two bits of changed equal 2, e.g. changed 2 or 6. When it returns
                // false, skipToGroupEnd keeps the previous output.
                if (composer.shouldUpdate(changed & 1, (changed & 3) != 2)) {
                    // Remembered without keys, so the callback is built once on first composition
                    // and reused afterwards.
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new SelectionCallback(selection, 0);
                        composer.updateRememberedValue(callback);
                    }

                    Modifier iconModifier = IconKt.applyIcon(modifier, (ChartDrawable)callback);
                    // Centres the single child within the box.
                    MeasurePolicy policy = Layouts.box(Alignments.CENTER, true);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = LogScreenKt.materialize(composer, iconModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUi.nodeConstructor;
                    // The node must be created or reused before the Updater writes, and content
                    // runs after all four writes so its children land inside this node;
                    // endGroup(true) then closes the node group.
                    composer.startReusableNode();
                    // inserting is true on first composition, when a new node is built from the
                    // constructor; otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    Updater.set(composer, ComposeUi.setMeasurePolicy, policy);
                    Updater.set(composer, ComposeUi.setLocalValues, localMap);
                    Updater.setInt(composer, hashCode, ComposeUi.setKeyHash);
                    Updater.set(composer, ComposeUi.setModifier, materialized);
                    content.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 3: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                DatabaseErrorDialog.show((DatabaseErrorManager)this.first, (DatabaseErrorState)this.second, (Function0)this.third, composer, ComposeUtils.changedFlags(1));
                return unit;
            }
            case 4: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                LogScreenKt.placeList((Modifier)this.third, (PlaceList)this.first, (ContentLambda)this.second, composer, ComposeUtils.changedFlags(385));
                return unit;
            }
            case 5: {
                List list = (List)this.first;
                ChartDrawable drawable = (ChartDrawable)this.second;
                Computation computation = (Computation)this.third;
                Composer composer = Composer.of(firstArg);
                int changed = (Integer)secondArg;
                if (composer.shouldUpdate(changed & 1, (changed & 3) != 2)) {
                    // Each branch has its own replaceable-group key, so the empty state and the
                    // list never share remembered slots when the list switches between empty and
                    // filled.
                    if (list.isEmpty()) {
                        composer.startReplaceableGroup(2096304934);
                        IconKt.emptyState(null, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(2096382930);
                        Modifier listModifier = ForecastIcons.fadeIn(ForecastIcons.fill(sizing, 1.0F), 0.0F, 400.0F, 1);
                        // Bitwise | runs every changed call instead of stopping at the first true
                        // one, so all three inputs are checked on each pass.
                        boolean dirty = composer.changedInstance(list) | composer.changed(drawable) | composer.changed(computation);
                        Object content = composer.rememberedValue();
                        // LoadItems is rebuilt when the list instance, drawable or computation
                        // changed, or on first composition; otherwise the remembered one is handed
                        // to lazyList.
                        if (dirty || content == empty) {
                            content = new LoadItems(list, drawable, computation, 10);
                            composer.updateRememberedValue(content);
                        }

                        Channels.lazyList(listModifier, null, null, null, null, null, false, null, (ChartDrawable)content, composer, 6);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 6: {
                FavoritesList favorites = (FavoritesList)this.first;
                List places = (List)this.second;
                SavedPlace place = (SavedPlace)this.third;
                Composer composer = Composer.of(firstArg);
                int changed = (Integer)secondArg;
                if (composer.shouldUpdate(changed & 1, (changed & 3) != 2)) {
                    // Favorites are rendered first, then the map layers built from the same places
                    // list.
                    FavoritesLayout.render(favorites, composer, 0);
                    // With no places the source is a literal empty FeatureCollection. Otherwise
                    // each place becomes a feature through FavoriteFeatureJson, joined with
                    // commas, with no prefix or suffix and limit -1, so no place is cut off and
                    // the ellipsis never appears.
                    String favoritesJson = places.isEmpty() ? "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}"
                            : TextUtils.trimIndent("\n        {\n          \"type\": \"FeatureCollection\",\n          \"features\": ["
                            + CollectionsKt.joinToString(places, ",", "", "", -1, "...", new FavoriteFeatureJson(6)) + "]\n        }\n    ");
                    SourceState favoritesSource = Snapshots.rememberFromJson(new StringSource(favoritesJson), composer);
                    // Favorite points use radius 6 and outline width 2; the outline colour is
                    // shared with the selected point drawn below.
                    ColorLiteral favoriteFill = CurveUtils.toColorValue(ColorFactory.color(4294956800L));
                    FloatValue favoriteRadius = CurveUtils.toUnitFloat(6.0F);
                    long outlineColor = ColorAlpha.DEFAULT;
                    ColorLiteral favoriteOutline = CurveUtils.toColorValue(outlineColor);
                    FloatValue favoriteOutlineWidth = CurveUtils.toUnitFloat(2.0F);
                    CanvasKt.drawChart("forecast-favorite-points", favoritesSource, null, 0.0F, null, false, null, null, null, null, favoriteFill, null,
                            favoriteRadius, null, favoriteOutline, favoriteOutlineWidth, null, null, null, null, composer, 70, 1988604);
                    // Coordinates go longitude first, as GeoJSON requires. Backslashes are escaped
                    // before quotes, so a name a"b becomes a\"b; in the other order the inserted
                    // backslash would be doubled, giving a\\"b, which ends the JSON string early.
                    // With no place selected the empty collection is used, so the layer is still
                    // declared but draws nothing.
                    String selectedJson = place != null
                            ? TextUtils.trimIndent("\n        {\n          \"type\": \"FeatureCollection\",\n          \"features\": [{\n            \"type\": \"Feature\",\n            \"geometry\": {\n              \"type\": \"Point\",\n              \"coordinates\": ["
                            + place.getLongitude() + ", " + place.getLatitude()
                            + "]\n            },\n            \"properties\": {\"name\": \""
                            + StringUtils.escape(StringUtils.escape(place.getName(), "\\", "\\\\"), "\"", "\\\"") + "\" }\n          }]\n        }\n    ")
                            : "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}";
                    // The selected point uses radius 7 against 6 for favorites, with the same
                    // outline colour and width.
                    CanvasKt.drawChart("forecast-selected-point", Snapshots.rememberFromJson(new StringSource(selectedJson), composer), null, 0.0F, null, false, null, null,
                            null, null, CurveUtils.toColorValue(ColorFactory.color(4293282395L)), null, CurveUtils.toUnitFloat(7.0F), null, CurveUtils.toColorValue(outlineColor), CurveUtils.toUnitFloat(2.0F),
                            null, null, null, null, composer, 70, 1988604);
                    // Labels are drawn for every place in the list under their own layer id.
                    LabelDrawer.drawLabels(places, 6.0F, "forecast-favorite-label", CurveUtils.marker(9), composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 7: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                ForecastModeChip.render((ForecastMode)this.first, (ChartDrawable)this.second, (Modifier)this.third, composer, ComposeUtils.changedFlags(1));
                return unit;
            }
            case 8: {
                MutableState nameState = (MutableState)this.first;
                MutableState errorState = (MutableState)this.second;
                MutableState coordinatesState = (MutableState)this.third;
                Composer composer = Composer.of(firstArg);
                int changed = (Integer)secondArg;
                if (composer.shouldUpdate(changed & 1, (changed & 3) != 2)) {
                    // Children are spaced 10 apart and aligned to the end; the form node is then
                    // emitted with the same create-or-reuse steps as tag 2.
                    MeasurePolicy shape = Shapes.rememberShape(Shapes.spacedBy(10.0F), Alignments.END, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = LogScreenKt.materialize(composer, sizing);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUi.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    Updater.set(composer, ComposeUi.setMeasurePolicy, shape);
                    Updater.set(composer, ComposeUi.setLocalValues, localMap);
                    Updater.setInt(composer, hashCode, ComposeUi.setKeyHash);
                    Updater.set(composer, ComposeUi.setModifier, materialized);
                    String name = (String)nameState.getValue();
                    // The name field is flagged for exactly the two name errors, and the
                    // coordinates field below for the other four, so one error marks only one
                    // field.
                    boolean nameInvalid = (ValidationError)errorState.getValue() == ValidationError.BLANK_NAME
                            || (ValidationError)errorState.getValue() == ValidationError.NAME_TOO_LONG;
                    Modifier nameModifier = ForecastIcons.fill(sizing, 1.0F);
                    // The remembered callback is rebuilt when either state object changes. This
                    // read and the one for coordinates take slots in a fixed order, so they must
                    // not be made conditional or reordered.
                    boolean nameDirty = composer.changed(nameState) | composer.changed(errorState);
                    Object nameCallback = composer.rememberedValue();
                    if (nameDirty || nameCallback == empty) {
                        // Mode 0 validates the name; the coordinates callback below uses mode 1
                        // with the same error state.
                        nameCallback = new ValidationCallback(nameState, errorState, 0);
                        composer.updateRememberedValue(nameCallback);
                    }

                    TextFieldKt.TextField(name, (ChartDrawable)nameCallback, nameModifier, false, false, null, CanvasKt.SIDE_LEFT, null, null, nameInvalid, null, null, null, true, 0,
                            0, null, null, composer, 1573248, 12582912, 8249272);
                    String coordinates = (String)coordinatesState.getValue();
                    boolean coordinatesInvalid = (ValidationError)errorState.getValue() == ValidationError.BLANK_COORDINATES
                            || (ValidationError)errorState.getValue() == ValidationError.COORDINATES_FORMAT
                            || (ValidationError)errorState.getValue() == ValidationError.LATITUDE_OUT_OF_RANGE
                            || (ValidationError)errorState.getValue() == ValidationError.LONGITUDE_OUT_OF_RANGE;
                    Modifier coordinatesModifier = ForecastIcons.fill(sizing, 1.0F);
                    boolean coordinatesDirty = composer.changed(coordinatesState) | composer.changed(errorState);
                    Object coordinatesCallback = composer.rememberedValue();
                    if (coordinatesDirty || coordinatesCallback == empty) {
                        coordinatesCallback = new ValidationCallback(coordinatesState, errorState, 1);
                        composer.updateRememberedValue(coordinatesCallback);
                    }

                    TextFieldKt.TextField(coordinates, (ChartDrawable)coordinatesCallback, coordinatesModifier, false, false, null, CanvasKt.SIDE_RIGHT, CanvasKt.SIDE_TOP, null, coordinatesInvalid, null, null, null, false,
                            0, 0, null, null, composer, 14156160, 0, 8380216);
                    // Help text under the fields, in the theme's bodySmall style and onSurface
                    // colour.
                    String help = ComposeUtils.stringRes(R.string.manual_favorite_coordinates_help, composer);
                    CompositionLocal textStyleLocal = TypographyLocal.KEY;
                    TextStyle helpStyle = ((Typography)composer.consume(textStyleLocal)).getBodySmall();
                    CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                    TextKt.text(help, null, ColorRoles.onSurface((ColorScheme)composer.consume(colorSchemeLocal)), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, helpStyle, composer, 0, 0,
                            131066);
                    // The message is shown only while an error is set. Each enum value has its own
                    // group key and string, and the empty else group keeps the group structure in
                    // step when the error clears.
                    ValidationError error = (ValidationError)errorState.getValue();
                    if (error != null) {
                        composer.startReplaceableGroup(-896595528);
                        String message;
                        switch (error) {
                            case BLANK_NAME:
                                composer.startReplaceableGroup(1669469269);
                                message = ComposeUtils.stringRes(R.string.manual_favorite_error_blank_name, composer);
                                composer.endGroup(false);
                                break;
                            case NAME_TOO_LONG:
                                composer.startReplaceableGroup(1669472728);
                                message = ComposeUtils.stringRes(R.string.manual_favorite_error_name_too_long, composer);
                                composer.endGroup(false);
                                break;
                            case BLANK_COORDINATES:
                                composer.startReplaceableGroup(1669476412);
                                message = ComposeUtils.stringRes(R.string.manual_favorite_error_blank_coordinates, composer);
                                composer.endGroup(false);
                                break;
                            case COORDINATES_FORMAT:
                                composer.startReplaceableGroup(1669480253);
                                message = ComposeUtils.stringRes(R.string.manual_favorite_error_coordinates_format, composer);
                                composer.endGroup(false);
                                break;
                            case LATITUDE_OUT_OF_RANGE:
                                composer.startReplaceableGroup(1669484217);
                                message = ComposeUtils.stringRes(R.string.manual_favorite_error_latitude_range, composer);
                                composer.endGroup(false);
                                break;
                            case LONGITUDE_OUT_OF_RANGE:
                                composer.startReplaceableGroup(1669488090);
                                message = ComposeUtils.stringRes(R.string.manual_favorite_error_longitude_range, composer);
                                composer.endGroup(false);
                                break;
                            // Any value outside the six handled ones goes to Errors.unreachable;
                            // its group is closed first so the composer's group nesting stays
                            // balanced.
                            default:
                                composer.startReplaceableGroup(1669467977);
                                composer.endGroup(false);
                                Errors.unreachable();
                                return null;
                        }

                        // The error message uses bodySmall like the help text but in
                        // onSurfaceVariant.
                        TextStyle errorStyle = ((Typography)composer.consume(textStyleLocal)).getBodySmall();
                        TextKt.text(message, null, ColorRoles.onSurfaceVariant((ColorScheme)composer.consume(colorSchemeLocal)), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0,
                                0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-896371057);
                        composer.endGroup(false);
                    }

                    // Closes the form node opened by startReusableNode.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 9: {
                Composer composer = Composer.of(firstArg);
                int changed = (Integer)secondArg;
                if (composer.shouldUpdate(changed & 1, (changed & 3) != 2)) {
                    SessionDialog.show((SessionState)this.second, (String)this.first, (Modifier)this.third, 0L, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 10: {
                MapState mapState = (MapState)this.first;
                MapLayer layer = (MapLayer)this.second;
                MutableState visible = (MutableState)this.third;
                Composer composer = Composer.of(firstArg);
                int changed = (Integer)secondArg;
                if (composer.shouldUpdate(changed & 1, (changed & 3) != 2)) {
                    // The map is composed only while visible holds true and the map state has a
                    // point; both are read again on each recomposition, so the map appears and
                    // disappears as they change.
                    if ((Boolean)visible.getValue() && mapState.getPoint() != null) {
                        composer.startReplaceableGroup(1822198342);
                        ForecastMapKt.ForecastMap(mapState, layer, 0L, 0.0F, null, null, false, false, composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1822485681);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 11: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                CurveMarkerDrawer.draw((Computation)this.first, (Computation)this.second, (Modifier)this.third, composer, ComposeUtils.changedFlags(1));
                return unit;
            }
            case 12: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                ForecastDetails.show((ForecastModel)this.first, (ForecastModel)this.second, (ChartDrawable)this.third, composer, ComposeUtils.changedFlags(1));
                return unit;
            }
            case 13: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                NavBackStackEntryProviderKt.LocalOwnersProvider((NavBackStackEntry)this.first, (SaveableStateHolder)this.third, (Function2)this.second, composer, ComposeUtils.changedFlags(385));
                return unit;
            }
            case 14: {
                // Not a composable body: both arguments are Floats, only the first, the new zoom,
                // is used, and the second is only type-checked.
                CoroutineScope scope = (CoroutineScope)this.first;
                ZoomState zoomState = (ZoomState)this.second;
                ScreenState screenState = (ScreenState)this.third;
                float zoom = (Float)firstArg;
                ((Float)secondArg).getClass();
                // The zoom work is passed to launch as a ZoomLambda carrying the new
                // zoom value.
                CoroutineLauncher.launch(scope, null, null, new ZoomLambda(zoom, zoomState, screenState, null), 3);
                return unit;
            }
            case 15: {
                // accumulator.total holds how much of the drag has already been applied. The
                // scroller gets position minus total, converted with toPx and toOffset, and the
                // amount fling reports is converted back and added to total. With total 10 and
                // position 25, 15 is sent; if all 15 is used, total becomes 25 and a repeated 25
                // sends 0.
                DragAccumulator accumulator = (DragAccumulator)this.first;
                Scrollable scrollable = (Scrollable)this.second;
                ScrollController controller = (ScrollController)this.third;
                float position = (Float)firstArg;
                ((Float)secondArg).getClass();
                long offset = scrollable.toOffset(scrollable.toPx(position - accumulator.total));
                Scrollable scroller = controller.scroller;
                float consumed = scrollable.toPx(scrollable.toValue(scroller.fling(scroller.velocity, offset, 1)));
                accumulator.total += consumed;
                return unit;
            }
            // Handles every tag not matched above, including tags above 15 and negative ones.
            default: {
                Composer composer = Composer.of(firstArg);
                ((Integer)secondArg).getClass();
                CurveFactory.show((Computation)this.first, (Computation)this.second, (ChartState)this.third, composer, ComposeUtils.changedFlags(1));
                return unit;
            }
        }
    }
}
