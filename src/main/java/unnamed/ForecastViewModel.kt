/*
 * Holds the forecast screen's inputs as state flows and combines them into one uiState. Place,
 * model and repository cache give the snapshot, and mode, day, hour and chart range give the
 * selection; both join the loading and error flags, the model list, the unit system and the
 * favourites. uiState is shared eagerly from construction, so it starts as a no-place state and
 * follows every input change after that. A collector started in init loads any place and model
 * pair missing from the cache. loadForecast keeps a single current job, and only that job may
 * clear the loading flag.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydafen.model.ForecastMode
import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot
import com.sydafen.model.PlaceLocation
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * The forecast screen's view model: loads the forecast of the selected place in the selected
 * model and turns it, with the user's selection (mode, day, Stüve hour, chart top), into the
 * screen state; saves the place as a favourite or deletes it.
 */
class ForecastViewModel(
    val forecastRepository: ForecastRepository,
    val savedPlacesRepository: SavedPlacesRepository,
    val forecastModeSettings: ForecastStateHolder,
    val altitudePreferences: ForecastPreferencesStore,
    val modelStore: ForecastSettingsStore,
    val selectedPlace: SelectedPlaceStore,
    private val displaySettings: DisplaySettingsStore,
) : ViewModel() {
    /**
     * Index of the selected forecast day, starting at 0; the day action in
     * ForecastViewModelFunction writes it and may start a load.
     */
    val selectedDayState = MutableStateFlow(0)
    val selectedHourState = MutableStateFlow(DEFAULT_STUVE_HOUR)
    /**
     * The chart top starts at the stored preference if one exists and at 4.5 km otherwise, with
     * 4.5 as the default top and 12.5 as the maximum.
     */
    val altitudeRangeState = MutableStateFlow(
        ChartViewport(altitudePreferences.topAltitudeState.value ?: DEFAULT_TOP_ALTITUDE_KM, DEFAULT_TOP_ALTITUDE_KM, MAX_TOP_ALTITUDE_KM)
    )
    /**
     * Message of the last failed load, or null; retryLoad and the day action clear it before
     * loading again.
     */
    val errorState = MutableStateFlow<String?>(null)
    private val loadingState = MutableStateFlow(false)
    /**
     * The most recent load; each job compares itself with this in its finally block, so only the
     * latest job clears the loading flag.
     */
    private var loadJob: Job? = null

    /**
     * Emits null when no place is selected or the cache has no entry for the place and model key,
     * and emits the snapshot as soon as the repository caches it.
     */
    private val snapshotState = combine(selectedPlace.state, modelStore.selectedModelState, forecastRepository.cache) { place, model, cache ->
        place?.let { cache[forecastRepository.cacheKey(it.id, model)] }
    }

    /**
     * Any change of mode, day, hour or chart range emits a new SelectionState.
     */
    private val selectionState = combine(
        forecastModeSettings.modeState, selectedDayState, selectedHourState, altitudeRangeState, ::SelectionState,
    )

    @Suppress("UNCHECKED_CAST")
    private val requestState = combine(
        selectedPlace.state, snapshotState, selectionState, loadingState, errorState,
        SaveForecastSnapshot(null) as suspend (SavedPlace?, ForecastSnapshot?, SelectionState, Boolean, String?) -> ForecastRequest,
    )

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val uiState: StateFlow<ForecastState> = combine(
        requestState,
        modelStore.selectedModelState,
        MutableStateFlow(ForecastModel.entries),
        combine(displaySettings.unitSystemState, savedPlacesRepository.favoritePlaces) { units, favorites -> PresentationSettings(units, favorites, null) },
        ForecastPresentationBuilder(5, null) as suspend (ForecastRequest, ForecastModel, List<ForecastModel>, PresentationSettings) -> ForecastState,
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ForecastNoPlaceState(ForecastMode.THERMIC, 0, modelStore.selectedModelState.value, ForecastModel.entries, displaySettings.unitSystemState.value, emptyList(), null),
    )

    init {
        // A place and model without a forecast in memory (a new one, another model, or a cache
        // emptied by a data-mode change) is loaded.
        viewModelScope.launch {
            // distinctUntilChanged lets one missing pair trigger a single refresh. After a load
            // the pair becomes cached and the flow emits null, so if the same pair is evicted
            // later it differs from the last value and loads again.
            combine(selectedPlace.state, modelStore.selectedModelState, forecastRepository.cache) { place, model, cache ->
                place?.takeIf { !cache.containsKey(forecastRepository.cacheKey(it.id, model)) }?.let { it to model }
            }.distinctUntilChanged().collect { if (it != null) refreshForecast() }
        }
    }

    /** Shows the forecast of the place the screen was opened for, as saved if it is. */
    fun selectPlace(location: PlaceLocation) {
        viewModelScope.launch {
            // A saved entry with the same id is used as stored; otherwise the location is
            // converted into a new place.
            selectedPlace.state.value = savedPlacesRepository.findById(location.id) ?: location.toSavedPlace()
        }
    }

    /** Removes the current place from the saved places; it stays shown, no longer a favourite. */
    fun deleteFavorite() {
        val place = selectedPlace.state.value ?: return
        viewModelScope.launch {
            savedPlacesRepository.deleteById(place.id)
            // The flag changes only if the state still equals the place read before the delete, so
            // a place selected in the meantime is left alone.
            selectedPlace.state.compareAndSet(place, place.copy(isFavorite = false))
        }
    }

    fun retryLoad() {
        // Clears the shown error, then starts the same non-forced load as refreshForecast.
        errorState.value = null
        refreshForecast()
    }

    /** Loads the current place's forecast in the selected model unless it is fresh in memory. */
    fun refreshForecast() {
        // Without a selected place nothing loads, and the loading flag keeps its value.
        val place = selectedPlace.state.value ?: return
        val model = modelStore.selectedModelState.value
        loadForecast(place, model, forecastDays(model), false)
    }

    /**
     * Loads the place's forecast, for at least the model's forecast days (at most 14); the screen
     * shows loading meanwhile and the error's message if it fails. A newer load replaces one
     * still running.
     */
    fun loadForecast(place: SavedPlace, model: ForecastModel?, days: Int, forceRefresh: Boolean) {
        // A null model means the model selected right now.
        val requestedModel = model ?: modelStore.selectedModelState.value
        // The cancelled job's finally block then finds a different loadJob and leaves the loading
        // flag to the new job.
        loadJob?.cancel()
        loadingState.value = true
        // Started lazily so that loadJob already holds this job when its body runs. A body that
        // ran at once could otherwise reach its finally check while loadJob still held the old
        // job, and loading would stay true.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            try {
                // The day count is raised to at least the model's capped days, so a request for 3
                // days with a 10-day model asks for 10.
                forecastRepository.loadForecastSnapshot(place, requestedModel, forceRefresh, maxOf(days, forecastDays(requestedModel)))
            } catch (e: CancellationException) {
                // Rethrown so that a replaced job ends as cancelled and sets no error.
                throw e
            } catch (e: Exception) {
                errorState.value = e.message ?: "The forecast could not be loaded."
            } finally {
                // Identity check: a job that was replaced by a newer load leaves the flag to that
                // load.
                if (loadJob === coroutineContext.job) loadingState.value = false
            }
        }
        loadJob = job
        job.start()
    }

    /**
     * A model offering 16 days gives 14, and one offering 10 gives 10.
     */
    private fun forecastDays(model: ForecastModel) = minOf(14, model.availableForecastDays)

    private companion object {
        // The preselected Stüve hour, within the 6 to 22 range that the hour action enforces.
        const val DEFAULT_STUVE_HOUR = 14
        // Default and maximum chart top in km; the stored preference is clamped to this same 4.5
        // to 12.5 range.
        const val DEFAULT_TOP_ALTITUDE_KM = 4.5f
        const val MAX_TOP_ALTITUDE_KM = 12.5f
    }
}
