/*
 * Draws the paragliding map. mapContent turns the current MapData into seven GeoJSON strings and
 * remembers them until mapData or favoritesVisible changes. It then hosts the map in a box with a
 * feature-click handler and an overlay. mapLayers turns a LaunchSiteGeoJson into one source per
 * string, six symbol layers, one circle layer and a label layer, coloured and sized from the
 * static fields. mapOverlay builds a callback over camera, view and density and binds it to the
 * view, and findMapView searches a view tree. One remembered AtomicBoolean goes to both the click
 * handler and the overlay, so they share that flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.sydafen.model.ParaglidingLaunchSite;
import com.sydafen.model.SavedPlace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.MapView;
import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.expressions.ast.EnumLiteral;
import org.maplibre.compose.expressions.ast.Expression;
import org.maplibre.compose.expressions.value.SymbolAnchor;
import org.maplibre.compose.map.MapOptions;
import org.maplibre.compose.sources.GeoJsonData;
import org.maplibre.compose.sources.GeoJsonSource;
import org.maplibre.compose.style.BaseStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LaunchSiteMapLayers {

    /**
     * Ids of the four flag symbol layers that mapLayers creates for launch sites.
     */
    public static final Set launchSiteLayerIds = SetUtils.setOf(new String[]{
            "paragliding-launch-sites",
            "selected-paragliding-launch-site",
            "favorite-paragliding-launch-sites",
            "selected-favorite-paragliding-launch-site"});

    /**
     * Ids of the two symbol layers that mapLayers creates for favorite points.
     */
    public static final Set favoriteLayerIds = SetUtils.setOf(new String[]{
            "favorite-points",
            "selected-favorite-point"});

    /**
     * Used for favorite sites, favorite points and the selected favorite site, so a favorite site
     * keeps this colour when selected.
     */
    public static final long favoriteColor = ColorFactory.fromLong(0xFFFFC107L);
    /**
     * Marks selection on the selected launch site, the selected favorite point and the
     * selected-point circle.
     */
    public static final long selectedColor = ColorFactory.fromLong(0xFFE64A5BL);
    /**
     * Tints only the unselected launch-site layer.
     */
    public static final long launchSiteColor = ColorFactory.fromLong(0xFF00796BL);

    /**
     * Shared by both selected site layers, while unselected sites use a fixed 22.
     */
    public static final float selectedSiteIconSize;
    /**
     * Icon size for favorite points. Half of it, 10, is passed to the favorite label layer.
     */
    public static final float favoriteIconSize;
    /**
     * Icon size for the selected favorite point only.
     */
    public static final float selectedFavoriteIconSize;

    static {
        selectedSiteIconSize = 30.0f;
        favoriteIconSize = 20.0f;
        selectedFavoriteIconSize = 30.0f;
    }

    /**
     * changed1 packs three-bit slots for the first ten parameters, from mapStyle at bits 1 to 3 up
     * to modifier at bits 28 to 30, and changed2 holds the slot for content. A slot whose two low
     * bits are clear is unknown. In that case the composer is asked, and 4 (changed) or 2
     * (unchanged), shifted to the slot, is OR-ed into dirty. Bit 0x200 of defaults means modifier
     * was omitted, and 0x400 means content was omitted.
     */
    public static final void mapContent(MapLayer mapStyle, boolean favoritesVisible, CameraState cameraState,
            MapData mapData, Function1 onMarkerSelected, Computation onMapLongTap, Function2 launchSiteContent,
            Function1 selectedPoint, Function1 onMarkerDeselected, Modifier modifier, Function2 content,
            unnamed.Composer composer, int changed1, int changed2, int defaults) {
        composer.startRestartGroup(1101810510);
        int dirty;
        if ((changed1 & 6) == 0) {
            // mapStyle is compared through its ordinal, so any two references to the same enum
            // constant count as unchanged.
            dirty = (composer.changedInt(mapStyle.ordinal()) ? 4 : 2) | changed1;
        } else {
            dirty = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty |= composer.changedBoolean(favoritesVisible) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            // When bit 0x200 is set, cameraState is compared by instance; otherwise it is compared
            // with changed. The result lands in the 0x180 slot as 256 or 128.
            dirty |= ((changed1 & 0x200) == 0 ? composer.changed(cameraState) : composer.changedInstance(cameraState))
                    ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty |= composer.changedInstance(mapData) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty |= composer.changedInstance(onMarkerSelected) ? 16384 : 8192;
        }
        if ((0x30000 & changed1) == 0) {
            dirty |= composer.changedInstance(onMapLongTap) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty |= composer.changedInstance(launchSiteContent) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty |= composer.changedInstance(selectedPoint) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onMarkerDeselected) ? 67108864 : 33554432;
        }
        int modifierDefault = defaults & 0x200;
        Modifier modifier2;
        // An omitted modifier marks its slot with 0x30000000, whose lowest bit makes it count as
        // unchanged in the skip check. Modifier.Companion is substituted only inside the executed
        // branch below.
        if (modifierDefault != 0) {
            dirty |= 0x30000000;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((changed1 & 0x30000000) == 0) {
                dirty |= composer.changed(modifier) ? 536870912 : 268435456;
            }
        }
        int contentDefault = defaults & 0x400;
        Function2 content2;
        int dirty2;
        if (contentDefault != 0) {
            content2 = content;
            // An omitted content likewise gets 6, and (6 & 3) is 2, so it reads as unchanged.
            dirty2 = 6;
        } else {
            content2 = content;
            dirty2 = (changed2 & 6) == 0 ? changed2 | (composer.changedInstance(content) ? 4 : 2) : changed2;
        }
        Function2 content3;
        // 0x12492493 selects the force bit and the lowest bit of each of the ten slots. 0x12492492
        // is that mask with every slot reading unchanged and force clear. For example, if every
        // slot holds its unchanged code (2 for mapStyle, 16 for favoritesVisible and so on) and
        // dirty2 is 2, the second argument is false and only the force bit remains to decide.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 3) != 2)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            // When content was omitted, the default empty content is used, and that same value is
            // later handed to the restart update through content3.
            Function2 content4 = contentDefault != 0 ? MapLayerDefaults.emptyContent : content2;
            // A favoritesVisible slot of 32 means it changed. The non-short-circuit | keeps
            // composer.changed(mapData) called on every pass, so the composer's comparison slots
            // stay in a fixed order.
            boolean geoJsonInvalid = (dirty & 0x70) == 32 | composer.changed(mapData);
            Object cachedGeoJson = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // All seven strings are rebuilt together when favoritesVisible or mapData changed, or
            // when nothing has been remembered yet. Otherwise the earlier LaunchSiteGeoJson is
            // reused as is.
            if (geoJsonInvalid || cachedGeoJson == emptyMarker) {
                SavedPlace selectedPlace = mapData.selectedPoint;
                // With no selected point, an empty FeatureCollection is used, so its layer still
                // gets a source, just with no features.
                String selectedPointJson = selectedPlace != null ? CoroutineSupport.toFeature(selectedPlace)
                        : "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}";
                String favoritePointsJson = CoroutineSupport.toFeatureCollection(mapData.favoritePoints);
                SavedPlace selectedFavorite = mapData.selectedFavoritePoint;
                String selectedFavoritePointJson = selectedFavorite != null
                        ? CoroutineSupport.toFeatureCollection(CollectionUtils.toPlace(selectedFavorite))
                        : "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}";
                // The launch-site, favorite-site and both selected-site strings are gated by
                // favoritesVisible and become the empty collection when it is false. Favorite
                // points and the selected point are built regardless.
                String launchSitesJson = favoritesVisible
                        ? CoroutineSupport.launchSitesToFeatureCollection(mapData.launchSites)
                        : "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}";
                String favoriteSitesJson;
                if (favoritesVisible) {
                    ArrayList favoriteSites = mapData.favoriteLaunchSites;
                    ArrayList sites = new ArrayList<>(CollectionSizes.sizeOrDefault(favoriteSites, 10));
                    int size = favoriteSites.size();
                    int index = 0;
                    // Unwraps each NearbyLaunchSite to its site, so favorites go through the same
                    // converter as plain launch sites.
                    while (index < size) {
                        Object item = favoriteSites.get(index);
                        index++;
                        sites.add(((NearbyLaunchSite) item).site);
                    }
                    favoriteSitesJson = CoroutineSupport.launchSitesToFeatureCollection(sites);
                } else {
                    favoriteSitesJson = "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}";
                }
                ParaglidingLaunchSite selectedSite;
                String selectedSiteJson;
                // The assignment inside the condition reads selectedLaunchSite only when
                // favoritesVisible is true.
                if (favoritesVisible && (selectedSite = mapData.selectedLaunchSite) != null) {
                    selectedSiteJson = CoroutineSupport.launchSitesToFeatureCollection(CollectionUtils.toPlace(selectedSite));
                } else {
                    selectedSiteJson = "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}";
                }
                NearbyLaunchSite selectedFavoriteSite;
                String selectedFavoriteSiteJson;
                if (favoritesVisible && (selectedFavoriteSite = mapData.selectedFavoriteLaunchSite) != null) {
                    selectedFavoriteSiteJson = CoroutineSupport
                            .launchSitesToFeatureCollection(CollectionUtils.toPlace(selectedFavoriteSite.site));
                } else {
                    selectedFavoriteSiteJson = "{\n  \"type\": \"FeatureCollection\",\n  \"features\": []\n}";
                }
                cachedGeoJson = new LaunchSiteGeoJson(selectedPointJson, favoritePointsJson, selectedFavoritePointJson,
                        launchSitesJson, favoriteSitesJson, selectedSiteJson, selectedFavoriteSiteJson);
                // Stored in the first remembered slot of this group. The later rememberedValue
                // calls read the settled flag and the click handler in that fixed order.
                composer.updateRememberedValue(cachedGeoJson);
            }
            LaunchSiteGeoJson geoJson = (LaunchSiteGeoJson) cachedGeoJson;
            List favSites;
            // Labels follow the same gate, and hidden favorites yield the shared empty list.
            if (favoritesVisible) {
                favSites = mapData.favoriteLabels;
            } else {
                favSites = EmptyLists.EMPTY;
            }
            // Each value is wrapped as a State, and the click handler and the overlay take these
            // State objects rather than the raw values.
            State mapDataState = MathUtils.toSelection(mapData, composer);
            State favSitesState = MathUtils.toSelection(favSites, composer);
            State launchSiteContentState = MathUtils.toSelection(launchSiteContent, composer);
            State selectedPointState = MathUtils.toSelection(selectedPoint, composer);
            State onMarkerDeselectedState = MathUtils.toSelection(onMarkerDeselected, composer);
            Object cachedSettled = composer.rememberedValue();
            // Created only on the first composition. Later passes return the same AtomicBoolean,
            // which is given both to the click handler and to mapOverlay.
            if (cachedSettled == emptyMarker) {
                cachedSettled = new AtomicBoolean(false);
                composer.updateRememberedValue(cachedSettled);
            }
            AtomicBoolean selectionSettled = (AtomicBoolean) cachedSettled;
            Modifier fullSize = ForecastIcons.FILL_MAX_SIZE;
            // fullSize is applied after the caller's modifier on the outer box, and again directly
            // to MapContentHost.
            Modifier testTag = LayerUtils.testTag(modifier2.then(fullSize), "map_content");
            MeasurePolicy boxMeasurePolicy = Layouts.box(Alignments.boxDefault, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ConvertUtil.resolveModifier(composer, testTag);
            kotlin.jvm.functions.Function0 nodeConstructor = ComposeUi.nodeConstructor;
            composer.startReusableNode();
            // Creates the box node on the first composition and reuses it on later passes.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUi.setMeasurePolicy, boxMeasurePolicy);
            Updater.set(composer, ComposeUi.setLocalValues, localValues);
            Updater.updateKeyHash(composer, compositeKeyHash, ComposeUi.setKeyHash);
            Updater.apply(composer, ComposeUi.applyDefaults);
            Updater.set(composer, ComposeUi.setModifier, resolvedModifier);
            // The style spec is derived from mapStyle on every pass, and a fresh MapOptions is
            // created each time.
            BaseStyle spec = MapStyles.styleFor(mapStyle);
            MapOptions mapOptions = new MapOptions();
            boolean settledChanged = composer.changedInstance(selectionSettled);
            int cameraBits = dirty & 0x380;
            // A cameraBits value of 256 means cameraState was reported changed. If bit 0x200 is
            // set, it is also checked by instance. The non-short-circuit | runs every changed call
            // on each pass.
            boolean clickInvalid = settledChanged
                    | (cameraBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(cameraState))
                    | composer.changed(mapDataState) | composer.changed(favSitesState)
                    | composer.changed(onMarkerDeselectedState) | composer.changed(selectedPointState)
                    | composer.changed(launchSiteContentState);
            Object cachedClick = composer.rememberedValue();
            Object clickHandler;
            // Reuses the remembered handler unless one of its inputs changed, so MapContentHost
            // receives the same instance across recompositions.
            if (!clickInvalid && cachedClick != emptyMarker) {
                clickHandler = cachedClick;
            } else {
                clickHandler = new ClickHandler(selectionSettled, cameraState, mapDataState, favSitesState,
                        onMarkerDeselectedState, selectedPointState, launchSiteContentState);
                composer.updateRememberedValue(clickHandler);
            }
            Function2 onFeatureClick = (Function2) clickHandler;
            content3 = content4;
            // The layer content is a remembered composable lambda over mapStyle, the cached
            // GeoJSON, mapData and the content chosen above.
            ComposableLambda layersContent = ComposableLambdas.rememberLambda(-1866565042,
                    new PointsLambda(mapStyle, geoJson, mapData, content4, 2), composer);
            // dirty >> 6 moves each three-bit slot down two places to line up flags with the
            // callee's parameter positions. cameraBits stays in the 0x380 slot, because
            // cameraState is the third argument in both calls.
            int shifted = dirty >> 6;
            MapContentHost.render(fullSize, spec, cameraState, null, null, null, onFeatureClick, null, null, mapOptions,
                    null, onMarkerSelected, onMapLongTap, layersContent, composer, 6 | cameraBits,
                    shifted & 0x380 | 0x6000 | shifted & 0x1c00);
            // For mapOverlay, shifted & 0x7e carries the cameraState and mapData slots into its
            // first two slots. dirty >> 12 moves selectedPoint and onMarkerDeselected from slots 7
            // and 8 into slots 3 and 4. favSites and selectionSettled get no bits, so mapOverlay
            // asks the composer about them itself.
            int shifted2 = dirty >> 12;
            mapOverlay(cameraState, mapData, favSites, selectedPoint, onMarkerDeselected, selectionSettled, composer,
                    shifted & 0x7e | shifted2 & 0x1c00 | shifted2 & 0xe000);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the caller's content is kept, so the restart update receives it
            // unchanged.
            content3 = content2;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // Only when a scope is returned does it receive an update that captures the original
        // arguments and flags, so the composer can call mapContent again.
        if (scope != null) {
            scope.updateScope(new MapContentUpdate(mapStyle, favoritesVisible, cameraState, mapData, onMarkerSelected,
                    onMapLongTap, launchSiteContent, selectedPoint, onMarkerDeselected, modifier2, content3, changed1,
                    changed2, defaults));
        }
    }

    public static final void mapLayers(LaunchSiteGeoJson result, List images, Composer composer, int changed) {
        composer.startRestartGroup(-460706078);
        // Both slots are evaluated on every call: result is compared with changed and images by
        // instance, and both are OR-ed into the caller's flags.
        int changed2 = changed | (composer.changed(result) ? 4 : 2) | (composer.changedInstance(images) ? 32 : 16);
        // 0x13 picks the force bit and the lowest bit of the result and images slots, and 18 means
        // both are unchanged with force clear. For example, changed2 of 0x12 skips, while 0x13
        // runs.
        if (composer.shouldExecute((changed2 & 0x13) != 18, changed2 & 1)) {
            // Each JSON string gets its own remembered source, created just before the layer that
            // draws it.
            GeoJsonSource launchSitesSource = MapCompose.rememberSource(new GeoJsonData.JsonString(result.launchSitesJson), composer);
            ImageVector flagIcon = MapLayerDefaults.flagIcon;
            // The flag vector is built on first use and stored in the static
            // MapLayerDefaults.flagIcon, so later compositions skip building the path.
            if (flagIcon == null) {
                // Builds the "Filled.Flag" vector once and caches it
                ImageVector.Builder builder = VectorImageBuilder.create("Filled.Flag", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int defaultFillType = VectorKt.getDefaultFillType();
                Brush fill = VectorImageBuilder.solid(ColorAlpha.BLACK);
                PathBuilder path = new PathBuilder();
                path.moveTo(14.4F, 6.0F);
                path.lineTo(14.0F, 4.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineToRelative(17.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(-7.0F);
                path.horizontalLineToRelative(5.6F);
                path.lineToRelative(0.4F, 2.0F);
                path.horizontalLineToRelative(7.0F);
                // The last vertical segment is added straight to the builder's node list as a
                // VerticalTo node before the path is closed.
                PathNode.VerticalTo verticalTo = new PathNode.VerticalTo(6.0F);
                List nodes = path.getNodes();
                nodes.add(verticalTo);
                path.close();
                VectorImageBuilder.addPath(builder, nodes, fill, null, 1.0F, 2, 1.0F);
                flagIcon = builder.build();
                MapLayerDefaults.flagIcon = flagIcon;
            }
            VectorPainter flagPainter = IconPainters.rememberPainter(flagIcon, composer);
            // Unselected launch sites and favorite sites both draw the flag at a fixed 22 by 22.
            long iconSize = ComposableLambdas.sizeOf(22.0F, 22.0F);
            Expression launchSiteImage = ColorFactory.sizedImage(flagPainter, iconSize, 8);
            Expression launchSiteColorExpr = CurveUtils.constColor(LaunchSiteMapLayers.launchSiteColor);
            long haloColor = ColorAlpha.WHITE;
            Expression haloColorExpr = CurveUtils.constColor(haloColor);
            Expression haloWidth = CurveUtils.constFloat(1.0F);
            // Bottom anchoring puts the flag's lower edge on the site coordinate, while favorite
            // points below use Center.
            SymbolAnchor bottom = SymbolAnchor.Bottom;
            Expression bottomAnchor = CurveUtils.constAnchor(bottom);
            Expression colorDefault = ColorExpression.defaultValue;
            Expression floatDefault = FloatExpression.defaultValue;
            Expression flag = BoolExpression.defaultValue;
            // Plain launch sites use the flag tinted launchSiteColor with a white halo of width
            // 1.0.
            ChartDrawable.symbolLayer("paragliding-launch-sites", launchSitesSource, null, 0.0F, null, false,
                    null, null, null, null, null, launchSiteImage, null,
                    launchSiteColorExpr, haloColorExpr, haloWidth,
                    null, null, null, null, null, null, null, null, bottomAnchor, null, null, flag, null, flag,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    composer, 70, 771633148);
            GeoJsonSource favoriteSitesSource = MapCompose.rememberSource(new GeoJsonData.JsonString(result.favoriteLaunchSitesJson),
                    composer);
            long iconSize3 = ComposableLambdas.sizeOf(22.0F, 22.0F);
            Expression favoriteSiteImage = ColorFactory.sizedImage(flagPainter, iconSize3, 8);
            long favoriteArgb = LaunchSiteMapLayers.favoriteColor;
            // Favorite sites reuse the same flag painter, tinted favoriteColor with a halo of
            // width 1.5.
            ChartDrawable.symbolLayer("favorite-paragliding-launch-sites", favoriteSitesSource, null, 0.0F, null,
                    false, null, null, null, null, null, favoriteSiteImage, null,
                    CurveUtils.constColor(favoriteArgb), CurveUtils.constColor(haloColor), CurveUtils.constFloat(1.5F),
                    null, null, null, null, null, null, null, null, EnumLiteral.of(bottom), null, null, flag,
                    null, flag,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    composer, 70, 771633148);
            GeoJsonSource favoritePointsSource = MapCompose.rememberSource(new GeoJsonData.JsonString(result.favoritePointsJson),
                    composer);
            VectorPainter favoritePainter = IconPainters.rememberPainter(CurveUtils.favoriteIcon(), composer);
            float favoriteSize = LaunchSiteMapLayers.favoriteIconSize;
            long iconSize5 = ComposableLambdas.sizeOf(favoriteSize, favoriteSize);
            Expression favoritePointImage = ColorFactory.sizedImage(favoritePainter, iconSize5, 8);
            Expression favoriteColorExpr = CurveUtils.constColor(favoriteArgb);
            Expression favoriteHaloExpr = CurveUtils.constColor(haloColor);
            Expression favoriteHaloWidth = CurveUtils.constFloat(1.5F);
            SymbolAnchor center = SymbolAnchor.Center;
            // Favorite points use the favorite icon at favoriteIconSize, centred on the point.
            ChartDrawable.symbolLayer("favorite-points", favoritePointsSource, null, 0.0F, null, false,
                    null, null, null, null, null, favoritePointImage, null,
                    favoriteColorExpr, favoriteHaloExpr, favoriteHaloWidth,
                    null, null, null, null, null, null, null, null, CurveUtils.constAnchor(center), null, null, flag,
                    null, flag,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    composer, 70, 771633148);
            GeoJsonSource selectedSiteSource = MapCompose.rememberSource(new GeoJsonData.JsonString(result.selectedLaunchSiteJson),
                    composer);
            float selectedSiteSize = LaunchSiteMapLayers.selectedSiteIconSize;
            long iconSize7 = ComposableLambdas.sizeOf(selectedSiteSize, selectedSiteSize);
            Expression selectedSiteImage = ColorFactory.sizedImage(flagPainter, iconSize7, 8);
            long selectedArgb = LaunchSiteMapLayers.selectedColor;
            // The selected site is drawn larger, at selectedSiteIconSize, in selectedColor with a
            // halo of width 2.0.
            ChartDrawable.symbolLayer("selected-paragliding-launch-site", selectedSiteSource, null, 0.0F, null, false,
                    null, null, null, null, null, selectedSiteImage, null,
                    CurveUtils.constColor(selectedArgb), CurveUtils.constColor(haloColor), CurveUtils.constFloat(2.0F),
                    null, null, null, null, null, null, null, null, EnumLiteral.of(bottom), null, null, flag,
                    null, flag,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    composer, 70, 771633148);
            GeoJsonSource selectedFavoriteSiteSource = MapCompose.rememberSource(
                    new GeoJsonData.JsonString(result.selectedFavoriteLaunchSiteJson), composer);
            long iconSize9 = ComposableLambdas.sizeOf(selectedSiteSize, selectedSiteSize);
            // A selected favorite site keeps favoriteColor rather than selectedColor and differs
            // from the favorite-site layer only in size and halo width.
            ChartDrawable.symbolLayer("selected-favorite-paragliding-launch-site", selectedFavoriteSiteSource, null,
                    0.0F, null, false, null, null, null, null, null,
                    ColorFactory.sizedImage(flagPainter, iconSize9, 8), null,
                    CurveUtils.constColor(favoriteArgb), CurveUtils.constColor(haloColor), CurveUtils.constFloat(2.0F),
                    null, null, null, null, null, null, null, null, EnumLiteral.of(bottom), null, null, flag,
                    null, flag,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    composer, 70, 771633148);
            GeoJsonSource selectedFavoritePointSource = MapCompose.rememberSource(
                    new GeoJsonData.JsonString(result.selectedFavoritePointJson), composer);
            float selectedFavoriteSize = LaunchSiteMapLayers.selectedFavoriteIconSize;
            long iconSize11 = ComposableLambdas.sizeOf(selectedFavoriteSize, selectedFavoriteSize);
            // The selected favorite point switches to selectedColor at selectedFavoriteIconSize
            // and stays centred.
            ChartDrawable.symbolLayer("selected-favorite-point", selectedFavoritePointSource, null, 0.0F, null, false,
                    null, null, null, null, null,
                    ColorFactory.sizedImage(favoritePainter, iconSize11, 8), null,
                    CurveUtils.constColor(selectedArgb), CurveUtils.constColor(haloColor), CurveUtils.constFloat(2.0F),
                    null, null, null, null, null, null, null, null, EnumLiteral.of(center), null, null, flag,
                    null, flag,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    composer, 70, 771633148);
            // The selected point is drawn as a circle layer rather than an icon, coloured with
            // selectedColor and white.
            LayerUtils.circleLayer("selected-point", MapCompose.rememberSource(new GeoJsonData.JsonString(result.selectedPointJson),
                    composer), null, 0.0F, null, false, null, null, null, null,
                    CurveUtils.constColor(selectedArgb), null, CurveUtils.constFloat(9.0F), null,
                    CurveUtils.constColor(haloColor), CurveUtils.constFloat(3.0F), null, null, null, null,
                    composer, 70, 1988604);
            // changed2 >> 3 & 0xe moves the images slot into labelLayer's first slot. 0x1b0 sets
            // the next two slots to 0b11, which marks the offset and the id string as static.
            FavoriteLabels.labelLayer(images, favoriteSize / 2.0F, "favorite-label", 0L, composer,
                    changed2 >> 3 & 0xe | 0x1b0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MarkersUpdate(changed, 15, result, images));
        }
    }

    /**
     * changed uses the same three-bit slots as mapContent: cameraState sits at 0xe, with bit 8
     * choosing instance comparison. After it come selectedMarkers, favoritePoints,
     * selectedFavoritePoints, selectedFavorites and selectionSettledState.
     */
    public static final void mapOverlay(CameraState cameraState, MapData selectedMarkers, List favoritePoints,
            Function1 selectedFavoritePoints, Function1 selectedFavorites, AtomicBoolean selectionSettledState,
            Composer composer, int changed) {
        composer.startRestartGroup(-1998482668);
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (((changed & 8) == 0 ? composer.changed(cameraState) : composer.changedInstance(cameraState))
                    ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 0x30) == 0) {
            changed2 |= composer.changedInstance(selectedMarkers) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed2 |= composer.changedInstance(favoritePoints) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed2 |= composer.changedInstance(selectedFavoritePoints) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed2 |= composer.changedInstance(selectedFavorites) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changed2 |= composer.changedInstance(selectionSettledState) ? 131072 : 65536;
        }
        ScopeUpdateScope scope;
        OverlayUpdate update;
        // 0x12493 covers the force bit and the lowest bit of all six slots. 74898 (0x12492) means
        // all six are unchanged and nothing is forced.
        if (composer.shouldExecute((0x12493 & changed2) != 74898, changed2 & 1)) {
            // In inspection mode the group is ended and the function returns early, so no view,
            // density or callback is read and nothing is bound. The restart update is still
            // registered.
            if ((Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode())) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new OverlayUpdate(cameraState, selectedMarkers, favoritePoints, selectedFavoritePoints,
                            selectedFavorites, selectionSettledState, changed, 0);
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            View view = (View) composer.consume(ViewLocals.view);
            Density density = (Density) composer.consume(LocalDensity.density);
            State selectedMarkersState = MathUtils.toSelection(selectedMarkers, composer);
            State favoritePointsState = MathUtils.toSelection(favoritePoints, composer);
            State selectedFavoritePointsState = MathUtils.toSelection(selectedFavoritePoints, composer);
            State selectedFavoritesState = MathUtils.toSelection(selectedFavorites, composer);
            // A change in the camera, density, any of the four States, the settled flag or the
            // view builds a new callback. As in mapContent, the | keeps every changed call
            // running.
            boolean invalid = ((changed2 & 0xe) == 4 || (changed2 & 8) != 0 && composer.changedInstance(cameraState))
                    | composer.changed(density) | composer.changed(selectedMarkersState)
                    | composer.changed(favoritePointsState) | composer.changedInstance(selectionSettledState)
                    | composer.changed(selectedFavoritePointsState) | composer.changed(selectedFavoritesState)
                    | composer.changedInstance(view);
            Object cached = composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                OverlayCallback callback = new OverlayCallback(view, cameraState, density, selectionSettledState,
                        selectedMarkersState, favoritePointsState, selectedFavoritePointsState,
                        selectedFavoritesState);
                composer.updateRememberedValue(callback);
                cached = callback;
            }
            // The callback, remembered or new, is handed to MapViewBinder together with the view,
            // camera and density.
            MapViewBinder.bind(view, cameraState, density, (Function1) cached, composer);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new OverlayUpdate(cameraState, selectedMarkers, favoritePoints, selectedFavoritePoints,
                selectedFavorites, selectionSettledState, changed, 1);
        scope.updateScope(update);
    }

    // Depth-first search for the first MapView in the view hierarchy
    public static final MapView findMapView(View view) {
        // Returns the view itself when it is a MapView, without searching its children.
        if (view instanceof MapView) {
            return (MapView) view;
        }
        // Any view that is neither a MapView nor a ViewGroup ends this branch of the search with
        // null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        // Children are searched in index order and the first non-null result wins, so with two map
        // views the earlier child's subtree is preferred.
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            MapView found = findMapView(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
