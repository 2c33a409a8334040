/*
 * Draws the launch-site map along with the sheet and dialog of a tapped site. renderMapScreen
 * wraps MapScreen in a restart group, so the runtime can recompose it alone through
 * MapScreenRestart with the same arguments. MapScreen keeps the camera, the location state and a
 * few saveable flags. Three LaunchedEffects ask for location once, place the first view, and
 * report the visible bounds and camera moves. mapData splits the favourites into those lying on a
 * launch site and the rest, and framing fits a camera around a set of places.
 */
@file:JvmName("ForecastMapUtils")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace
import io.github.dellisd.spatialk.geojson.Position
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.rememberCameraState
import org.maplibre.compose.location.LocationPuck
import org.maplibre.compose.location.rememberDefaultLocationProvider
import org.maplibre.compose.location.rememberNullLocationProvider
import org.maplibre.compose.location.rememberUserLocationState
import kotlin.math.ln

/**
 * The map screen: the launch sites of the visible bounds, the favourites and the selection
 * (LaunchSiteMapLayers.mapContent) with the device's location; a tapped launch site's sheet
 * (ComposeRenderer mode 2) whose actions save it as a favourite (the "Save favorite"/"Edit
 * favorite" dialog) and open its forecast. The map opens where it was left, else on the selected
 * place, else on the favourites (start with favourites) or on the device's location.
 *
 * onLaunchSiteClick gets a tapped site and the favourite on it (or null); onFavoriteClick a tapped
 * favourite; onBoundsChange the MapBounds the map shows; onDismiss is called when the sheet is
 * closed; onRequestLocation asks for the location permission when locationPermitted is false;
 * onOpenForecast gets the place to forecast; onCameraMove the camera's latitude, longitude and
 * zoom; onSaveFavorite the named favourite to save; onDeleteFavorite deletes the selected
 * favourite; onPointPicked the point of a long tap. contentPadding pads the map.
 *
 * Called from Java with the composer and its flags; MapScreenRestart is its restart block.
 */
@Suppress("UNCHECKED_CAST")
fun renderMapScreen(
    uiState: MapUiState, onLaunchSiteClick: BinaryFunction, onFavoriteClick: ChartDrawable, onBoundsChange: ChartDrawable,
    onDismiss: Computation, onRequestLocation: Computation, onOpenForecast: ChartDrawable, onCameraMove: (Any?, Any?, Any?) -> Any?,
    onSaveFavorite: ChartDrawable, onDeleteFavorite: Computation, onPointPicked: ChartDrawable, contentPadding: PaddingValues,
    locationPermitted: Boolean, modifier: Modifier, composer: Composer, changed: Int,
) {
    // The key must stay constant for this call site; the runtime uses it to match the group across
    // recompositions.
    val group = composer.startRestartGroup(-1371935204)
    ComposeHandOver.run(group) {
        MapScreen(uiState, onLaunchSiteClick, onFavoriteClick, onBoundsChange, onDismiss, onRequestLocation, onOpenForecast,
            onCameraMove, onSaveFavorite, onDeleteFavorite, onPointPicked, contentPadding, locationPermitted, modifier)
    }
    // endRestartGroup returns null when nothing read in the group can change, in which case no
    // restart block is stored.
    group.endRestartGroup()?.updateScope(
        MapScreenRestart(uiState, onLaunchSiteClick, onFavoriteClick, onBoundsChange, onDismiss, onRequestLocation, onOpenForecast,
            onCameraMove, onSaveFavorite, onDeleteFavorite, onPointPicked, contentPadding, locationPermitted, modifier, changed)
            as (Composer, Int) -> Unit,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun MapScreen(
    uiState: MapUiState, onLaunchSiteClick: BinaryFunction, onFavoriteClick: ChartDrawable, onBoundsChange: ChartDrawable,
    onDismiss: Computation, onRequestLocation: Computation, onOpenForecast: ChartDrawable, onCameraMove: (Any?, Any?, Any?) -> Any?,
    onSaveFavorite: ChartDrawable, onDeleteFavorite: Computation, onPointPicked: ChartDrawable, contentPadding: PaddingValues,
    locationPermitted: Boolean, modifier: Modifier,
) {
    // A remembered camera wins. Otherwise the default CameraPosition is used until the start
    // effect below moves it. Position takes longitude before latitude.
    val camera = rememberCameraState(uiState.initialCamera?.let { CameraPosition(Position(it.longitude, it.latitude), it.zoom) } ?: CameraPosition())
    // Without permission a null provider is used, so the location stays null.
    val userLocation = rememberUserLocationState(if (locationPermitted) rememberDefaultLocationProvider() else rememberNullLocationProvider())
    var asked by rememberSaveable { mutableStateOf(false) }
    // asked is saveable, so the permission request is made at most once, even across configuration
    // changes. The effect reruns when locationPermitted changes and does nothing once permission
    // is granted.
    LaunchedEffect(locationPermitted) {
        if (!locationPermitted && !asked) {
            asked = true
            onRequestLocation.invoke()
        }
    }
    // The first view: the favourites when the map starts with them, else the device's location.
    var started by rememberSaveable { mutableStateOf(uiState.initialCamera != null) }
    val favorites = uiState.favoritePlaces as List<SavedPlace>
    val location = userLocation.location
    // started is already true when a remembered camera exists, so a restored view is never
    // overridden. Otherwise the effect reruns as the favourites or the location arrive, and it
    // stops after the first case that applies. If favourites are wanted but the list is empty, the
    // device location is not used instead.
    LaunchedEffect(started, uiState.startWithFavorites, favorites, location) {
        if (started) return@LaunchedEffect
        if (uiState.startWithFavorites && favorites.isNotEmpty()) {
            camera.position = framing(favorites)
            started = true
        } else if (!uiState.startWithFavorites && location != null) {
            camera.position = CameraPosition(location.position, PlacesViewModel.PLACE_ZOOM)
            started = true
        }
    }
    // rememberUpdatedState lets the long-running collector below call the newest callbacks without
    // being restarted.
    val boundsChange by rememberUpdatedState(onBoundsChange)
    val cameraMove by rememberUpdatedState(onCameraMove)
    // Launch sites shown again are loaded again for the same bounds.
    LaunchedEffect(camera, uiState.showLaunchSites) {
        // snapshotFlow re-reads the projection whenever the camera state changes. Nulls from
        // before the map has a projection are dropped and repeated equal boxes are skipped. Each
        // distinct view therefore reports its bounds first, then the camera's latitude, longitude
        // and zoom.
        snapshotFlow { camera.projection?.queryVisibleBoundingBox() }.filterNotNull().distinctUntilChanged().collect {
            boundsChange.invoke(MapBounds(it.south, it.west, it.north, it.east))
            val position = camera.position
            cameraMove.invoke(position.target.latitude, position.target.longitude, position.zoom)
        }
    }

    // mapData is recomputed only when uiState changes by equality.
    val data = remember(uiState) { mapData(uiState) }
    // The sheet starts open, and every launch-site tap sets it open again, so a sheet closed by
    // dismissal reappears on the next tap.
    var sheetOpen by rememberSaveable { mutableStateOf(true) }
    Box(modifier.fillMaxSize().padding(contentPadding)) {
        // The location puck is passed as a composable lambda that runs in whatever composer the
        // layers hand it.
        LaunchSiteMapLayers.mapContent(
            uiState.mapLayer, uiState.showLaunchSites, camera, data, { }, Computation { },
            { site, favorite ->
                sheetOpen = true
                // The sheet is reopened before the tap is reported, so the state already shows it
                // when the caller reacts.
                onLaunchSiteClick.invoke(site, favorite)
            },
            { onFavoriteClick.invoke(it) }, { onPointPicked.invoke(it) }, Modifier,
            { c, _ -> ComposeHandOver.run(c as Composer) { LocationPuck("device-location", userLocation, camera) } },
            unnamed.Composer.of(currentComposer), 0, 0, 0,
        )
    }

    // A selected favourite launch site takes precedence over a plain selected launch site.
    // favorite stays null for a plain site.
    val favorite = data.selectedFavoriteLaunchSite?.place
    val site = data.selectedFavoriteLaunchSite?.site ?: data.selectedLaunchSite
    if (site != null) {
        // A favourite on the site is shown under its own name, with the site's name as the original one.
        val place = favorite ?: SavedPlace.fromCoordinates(site.latitude, site.longitude).copy(name = site.name)
        // The key is the place id, so choosing another place resets editing to false instead of
        // carrying the dialog over.
        var editing by rememberSaveable(place.id) { mutableStateOf(false) }
        if (sheetOpen) {
            // Dismissing closes the sheet locally first and then reports it. Clearing the
            // selection is left to the caller.
            ModalBottomSheet({ sheetOpen = false; onDismiss.invoke() }) {
                // The second name is passed only when it differs, so a favourite that kept the
                // site's name shows a single name. The editing action sets only local state.
                ComposeRenderer(LaunchSiteHeader(place.name, site.name.takeIf { it != place.name }), Computation { editing = true }, site,
                    Computation { onOpenForecast.invoke(place) }, 2).invoke(this, currentComposer, 0)
            }
        }
        if (editing) {
            // The second argument tells the dialog whether the place is already a favourite.
            // Saving copies the place with the entered name, keeping its id and coordinates.
            // Closing only resets editing.
            PlaceDialog.show(place.name, favorite != null, emptyList<SavedPlace>(), place.id,
                ChartDrawable { onSaveFavorite.invoke(place.copy(name = it as String)) }, onDeleteFavorite, onFavoriteClick,
                Computation { editing = false })
        }
    }
}

/** What the map draws: a favourite within 30 m of a shown launch site is drawn as a favourite launch site. */
@Suppress("UNCHECKED_CAST")
private fun mapData(uiState: MapUiState): MapData {
    val selected = uiState.selectedPlace
    // withPlace receives the selection only when it is a favourite, and null otherwise.
    val favorites = MapScreenUtils.withPlace(uiState.favoritePlaces, selected?.takeIf { it.isFavorite }) as List<SavedPlace>
    val sites = uiState.launchSites as List<ParaglidingLaunchSite>
    // Each favourite takes the first site, in list order, that findNearbyLaunchSite accepts.
    // Favourites near no site are left out of onSites, and two favourites can match the same site.
    val onSites = favorites.mapNotNull { place -> sites.firstNotNullOfOrNull { MapScreenUtils.findNearbyLaunchSite(place, it) } }
    val selectedOnSite = onSites.firstOrNull { it.place.id == selected?.id }
    // A selection that is not a favourite is drawn as a plain pin. A favourite selection is drawn
    // as a favourite pin only when it lies on no launch site; on a site, selectedOnSite carries it
    // instead. Favourites on sites are removed from the plain favourite list by id, so none is
    // drawn twice.
    return MapData(
        selected?.takeIf { !it.isFavorite }, favorites.filter { place -> onSites.none { it.place.id == place.id } },
        selected?.takeIf { it.isFavorite && selectedOnSite == null }, sites, ArrayList(onSites), uiState.selectedLaunchSite,
        selectedOnSite, favorites,
    )
}

/** A camera that shows all the places. */
private fun framing(places: List<SavedPlace>): CameraPosition {
    // Needs at least one place, because minOf throws on an empty list; MapScreen checks isNotEmpty
    // before calling.
    val south = places.minOf { it.latitude }
    val north = places.maxOf { it.latitude }
    val west = places.minOf { it.longitude }
    val east = places.maxOf { it.longitude }
    // Takes the larger of the latitude and longitude spans and adds a 50% margin.
    val span = maxOf(north - south, east - west) * 1.5
    // The zoom is log2(360 / span), since each zoom level halves the visible degrees. Places 2°
    // apart give a span of 3 and a zoom of log2(120) ≈ 6.9. A single place gives zoom 10, and
    // every result is clamped to 0 to 10.
    val zoom = if (span <= 0.0) 10.0 else (ln(360.0 / span) / ln(2.0)).coerceIn(0.0, 10.0)
    // The centre is the midpoint of the box, with longitude first.
    return CameraPosition(Position((west + east) / 2, (south + north) / 2), zoom)
}

/** compose-runtime's rememberComposableLambda (tracked), as the forecast screen's column and the settings rows remember their content. */
@Suppress("UNCHECKED_CAST")
fun rememberCachedItem(key: Int, block: Any, composer: Composer) = AnimationKt.composableLambda(key, block, composer) as (Composer, Int) -> Unit
