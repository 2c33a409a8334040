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
import kotlinx.serialization.json.JsonPrimitive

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
    val favoritePlaces: StateFlow<List<SavedPlace>> =
        savedPlacesRepository.favoritePlaces.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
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
        launchSitesJob?.cancel()
        launchSitesJob = viewModelScope.launch {
            try {
                launchSites.value = launchSiteCacheRepository.loadLaunchSitesInBounds(bounds)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }

    fun selectMapLayer(layer: MapLayer) {
        layerSettings.layerState.value = layer
        layerSettings.prefs.edit().putString("map_layer", layer.name).apply()
        val syncedStore = layerSettings.syncedStore
        syncedStore.save(StoredPayload.copy(syncedStore.loadOrDefault(), null, null, JsonPrimitive(layer.name), null, null, 55))
    }

    /** Selects a saved place; a selected launch site is cleared. */
    fun selectSavedPlace(place: SavedPlace) {
        selectedLaunchSiteState.value = null
        selectedPlaceState.value = place
    }

    /** Selects a launch site; a selected place is cleared. */
    fun selectLaunchSite(site: ParaglidingLaunchSite) {
        selectedPlaceState.value = null
        selectedLaunchSiteState.value = site
    }

    /** Opens the forecast of the place. */
    fun openPlace(place: SavedPlace) {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SavedPlaceCoroutine(this, place, null), 3)
    }

    /** Saves the place as a favourite and selects it. */
    fun addFavorite(place: SavedPlace) {
        val favoritePlace = place.copy(isFavorite = true)
        selectedLaunchSiteState.value = null
        selectedPlaceState.value = favoritePlace
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, FavoritePlaceTask(this, favoritePlace, null, 27), 3)
    }

    /** Removes the selected favourite from the saved places; it stays selected, no longer a favourite. */
    fun deleteFavorite() {
        val place = selectedPlaceState.value?.takeIf { it.isFavorite } ?: return
        viewModelScope.launch {
            savedPlacesRepository.deleteById(place.id)
            selectedPlaceState.compareAndSet(place, place.copy(isFavorite = false))
        }
    }

    private data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

    private companion object {
        const val PLACE_ZOOM = 10.0
    }
}
