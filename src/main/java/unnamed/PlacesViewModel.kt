/*
 * Combines the stored favourites, the selection, the launch sites last loaded, the settings and
 * the remembered camera into one MapUiState that the screen observes. favoritePlaces and uiState
 * start collecting at once and last as long as viewModelScope. loadLaunchSites replaces
 * launchSites from the cache repository, deleteFavorite changes both the repository and the
 * selection, and the bound function objects carry the other actions.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The map screen's view model: the favourites, the launch sites of the visible bounds (cache
 * first), the selected place or launch site, the map layer; opens a place's forecast through
 * placeEvents.
 */
class PlacesViewModel(
    val savedPlacesRepository: SavedPlacesRepository,
    selectedPlaceStore: SelectedPlaceStore,
    val layerSettings: MapSettingsStore,
    private val launchSiteCacheRepository: LaunchSiteCacheRepository,
    val launchSiteSettings: LaunchSiteSettingsStore,
    val context: Context,
) : ViewModel() {
    val selectedPlaceState = selectedPlaceStore.state
    val selectedLaunchSiteState = MutableStateFlow<ParaglidingLaunchSite?>(null)
    val placeEvents = MutableSharedFlow<LocationEvent>()
    /**
     * Eagerly starts collecting along with the view model, so the value is the empty list until
     * the repository first emits.
     */
    val favoritePlaces: StateFlow<List<SavedPlace>> =
        savedPlacesRepository.favoritePlaces.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Only loadLaunchSites writes this. uiState reads it through the inner combine, which packs
     * four flows into a Quadruple because the outer combine takes at most five flows.
     */
    private val launchSites = MutableStateFlow<List<ParaglidingLaunchSite>>(emptyList())
    private var launchSitesJob: Job? = null

    /** Where the map looked when it was last shown. */
    val cameraState = MutableStateFlow<MapCamera?>(null)

    /** The map screen's state; the map opens where it was left, else on the selected place, if any. */
    val uiState: StateFlow<MapUiState> = combine(
        combine(selectedPlaceState, selectedLaunchSiteState, favoritePlaces, launchSites, ::Quadruple),
        launchSiteSettings.state, layerSettings.state, layerSettings.layerState, cameraState,
    ) { (place, site, favorites, sites), showLaunchSites, startWithFavorites, layer, camera ->
        MapUiState(place, site, favorites, sites, showLaunchSites, startWithFavorites, camera ?: place?.let { MapCamera(it.latitude, it.longitude, PLACE_ZOOM) }, layer)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MapUiState(null, null, emptyList<SavedPlace>(), emptyList<ParaglidingLaunchSite>(), true, false, null, MapLayer.STANDARD))

    /** Shows the launch sites of the bounds; on a failure with nothing cached the shown ones stay. */
    fun loadLaunchSites(bounds: MapBounds) {
        // Cancels the previous load first, so when the bounds change quickly only the latest load
        // keeps running.
        launchSitesJob?.cancel()
        launchSitesJob = viewModelScope.launch {
            try {
                launchSites.value = launchSiteCacheRepository.loadLaunchSitesInBounds(bounds)
            } catch (e: CancellationException) {
                // Rethrown so that a job cancelled by a newer load ends as cancelled instead of
                // being swallowed by the catch below.
                throw e
            } catch (e: Exception) {
            }
        }
    }

    // The screen's actions: bound references, whose bodies are ForecastViewModelFunction's cases.
    val selectMapLayer = ForecastViewModelFunction(1, this, PlacesViewModel::class.java, "selectMapLayer", "selectMapLayer(Lunnamed/MapLayer;)V", 0, 0, 9)
    val selectSavedPlace = ForecastViewModelFunction(1, this, PlacesViewModel::class.java, "selectSavedPlace", "selectSavedPlace(Lcom/sydafen/model/SavedPlace;)V", 0, 0, 10)
    val selectLaunchSite = ForecastViewModelFunction(1, this, PlacesViewModel::class.java, "selectLaunchSite", "selectLaunchSite(Lcom/sydafen/model/ParaglidingLaunchSite;)V", 0, 0, 11)
    val openPlace = ForecastViewModelFunction(1, this, PlacesViewModel::class.java, "openPlace", "openPlace(Lcom/sydafen/model/SavedPlace;)V", 0, 0, 12)
    val addFavorite = ForecastViewModelFunction(1, this, PlacesViewModel::class.java, "addFavorite", "addFavorite(Lcom/sydafen/model/SavedPlace;)V", 0, 0, 13)

    /** Removes the selected favourite from the saved places; it stays selected, no longer a favourite. */
    fun deleteFavorite() {
        // Does nothing unless a place is selected and it is a favourite. The place is captured
        // here, before the coroutine runs.
        val place = selectedPlaceState.value?.takeIf { it.isFavorite } ?: return
        viewModelScope.launch {
            savedPlacesRepository.deleteById(place.id)
            // compareAndSet replaces the selection only if it still equals the captured place, so
            // a different place picked while the delete ran is kept.
            selectedPlaceState.compareAndSet(place, place.copy(isFavorite = false))
        }
    }

    private data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

    companion object {
        /**
         * Used when no camera is remembered: a selected place at 46.5, 7.9 opens the map at
         * MapCamera(46.5, 7.9, 10.0).
         */
        const val PLACE_ZOOM = 10.0
    }
}
