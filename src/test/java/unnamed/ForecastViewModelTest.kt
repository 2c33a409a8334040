/*
 * Tests a ForecastViewModel built by ViewModelTestGraph over its Open-Meteo stub, repositories and
 * the app database. Loads run asynchronously, so the tests poll state with awaitValue. Screen
 * actions go through ForecastViewModelFunction with a name and a case index. The tests cover place
 * loading and retry, saving, renaming and deleting a favourite with the backup, the model's day
 * limit, and how chart top, hour and model are clamped and remembered across view models from the
 * same graph.
 */
package unnamed

import com.sydafen.model.ForecastModel
import com.sydafen.model.PlaceLocation
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The forecast screen's view model over the repositories, the app database and the Open-Meteo stand-in. */
@RunWith(AppTestRunner::class)
class ForecastViewModelTest {
    private val graph = ViewModelTestGraph()
    private val fiesch = SavedPlace("fiesch", "Fiesch", 46.41, 8.11)

    @After
    fun close() = graph.close()

    /** Runs the view model's action as the forecast screen holds it (ForecastScreensKt's bound references). */
    private fun ForecastViewModel.act(name: String, caseIndex: Int, value: Any) =
        ForecastViewModelFunction(1, this, ForecastViewModel::class.java, name, name, 0, 0, caseIndex).invoke(value)

    @Test
    fun selectedPlaceShowsLoadingThenChartsAndAFailedLoadIsRetried() {
        val viewModel = graph.forecastViewModel()
        val seen = ArrayList<ForecastState>()
        viewModel.selectPlace(PlaceLocation.fromSavedPlace(fiesch))
        // Records each distinct state until charts appear, so the loading state between them can
        // be checked.
        val charts = awaitValue { viewModel.uiState.value.also { if (seen.lastOrNull() != it) seen.add(it) } as? CloudItem }
        assertEquals(fiesch, (seen.first { it !is ForecastNoPlaceState } as ForecastLoadingState).place)
        assertEquals(fiesch, charts.place)
        // This model gives seven day tabs.
        assertEquals(7, charts.places.size)

        // Without the network another place fails with an error; a retry in teaching-data mode shows its charts.
        graph.openMeteo.stop()
        val point = SavedPlace.fromCoordinates(45.9, 6.1)
        viewModel.selectPlace(PlaceLocation.fromSavedPlace(point))
        val error = awaitValue { viewModel.uiState.value as? ForecastErrorState }
        assertEquals(point, error.place)
        // Switching the mode to SIMULATED makes the retry use the local teaching data.
        graph.tracker.mode.value = DataMode.SIMULATED
        viewModel.retryLoad()
        assertEquals(point, awaitValue { viewModel.uiState.value as? CloudItem }.place)
        assertNull(viewModel.errorState.value)
    }

    @Test
    fun favoriteIsSavedRenamedAndDeletedAndAddedByHandOnTheMap() {
        graph.tracker.mode.value = DataMode.FAKE
        val viewModel = graph.forecastViewModel()
        viewModel.selectPlace(PlaceLocation.fromSavedPlace(fiesch))
        awaitValue { viewModel.selectedPlace.state.value }
        viewModel.act("saveFavorite", 6, "Home")
        val home = fiesch.copy(name = "Home", isFavorite = true)
        assertEquals(home, awaitValue { viewModel.selectedPlace.state.value?.takeIf { it.isFavorite } })
        viewModel.act("saveFavorite", 6, "Launch")
        awaitValue { viewModel.selectedPlace.state.value?.takeIf { it.name == "Launch" } }
        assertEquals(listOf(home.copy(name = "Launch")), runBlocking { graph.savedPlaces.favoritePlaces.first() })
        // The backup is written asynchronously, so it is polled until the renamed favourite
        // appears.
        awaitValue { graph.backup.loadOrDefault().state.favorites.takeIf { it == listOf(home.copy(name = "Launch")) } }

        viewModel.deleteFavorite()
        // Deleting keeps the selected place with its last name but unmarks it, and removes its
        // saved row.
        assertEquals(fiesch.copy(name = "Launch"), awaitValue { viewModel.selectedPlace.state.value?.takeIf { !it.isFavorite } })
        assertNull(runBlocking { graph.savedPlaces.findById(fiesch.id) })

        val byHand = SavedPlace.fromCoordinates(46.68, 7.86).copy(name = "Interlaken")
        graph.placesViewModel().addFavorite(byHand)
        assertEquals(listOf(byHand.copy(isFavorite = true)), awaitValue { runBlocking { graph.savedPlaces.favoritePlaces.first() }.ifEmpty { null } })
    }

    @Test
    fun daysAreBoundByTheModelUpTo14() {
        graph.tracker.mode.value = DataMode.FAKE
        val viewModel = graph.forecastViewModel()
        val cache = graph.forecastRepository.cache
        fun loadedAfter(select: () -> Unit, model: ForecastModel): Int {
            val key = graph.forecastRepository.cacheKey(fiesch.id, model)
            // The key must already hold a snapshot, and the reload is recognised by object
            // identity.
            val before = awaitValue { cache.value[key] }
            select()
            return awaitValue { cache.value[key]?.takeIf { it !== before } }.days.size
        }
        viewModel.act("selectModel", 1, ForecastModel.GFS_SEAMLESS)
        viewModel.selectPlace(PlaceLocation.fromSavedPlace(fiesch))
        // Day 20 with GFS loads 14 days, the cap.
        assertEquals(14, loadedAfter({ viewModel.act("selectDay", 2, 20) }, ForecastModel.GFS_SEAMLESS))
        viewModel.act("selectModel", 1, ForecastModel.ICON_SEAMLESS)
        // With ICON only 7 days load, while the selected day stays at 9.
        assertEquals(7, loadedAfter({ viewModel.act("selectDay", 2, 9) }, ForecastModel.ICON_SEAMLESS))
        assertEquals(9, viewModel.selectedDayState.value)
    }

    @Test
    fun chartTopStuveHourAndModelAreClampedAndRemembered() {
        val viewModel = graph.forecastViewModel()
        viewModel.act("updateChartTopAltitude", 4, 20f)
        // 20 km clamps down to 12.5; below, 1 km is raised to 1.5.
        assertEquals(12.5f, viewModel.altitudeRangeState.value.visibleTopAltitudeKm, 0f)
        viewModel.act("updateChartTopAltitude", 4, 3f)
        assertEquals(3f, viewModel.altitudeRangeState.value.visibleTopAltitudeKm, 0f)
        viewModel.act("updateChartTopAltitude", 4, 1f)
        assertEquals(1.5f, viewModel.altitudeRangeState.value.visibleTopAltitudeKm, 0f)
        viewModel.act("updateStuveHour", 5, 3)
        // The hour is clamped to 6..22: 3 becomes 6 and 23 becomes 22.
        assertEquals(6, viewModel.selectedHourState.value)
        viewModel.act("updateStuveHour", 5, 23)
        assertEquals(22, viewModel.selectedHourState.value)
        viewModel.act("selectModel", 1, ForecastModel.ECMWF_IFS025)

        // A new screen starts from the remembered top (kept within 4.5..12.5 km) and model.
        val next = graph.forecastViewModel()
        // The last top, 1.5 km, is remembered but raised to 4.5 when a new view model reads it.
        assertEquals(4.5f, next.altitudeRangeState.value.visibleTopAltitudeKm, 0f)
        assertEquals(ForecastModel.ECMWF_IFS025, next.modelStore.selectedModelState.value)
        assertTrue(next.uiState.value is ForecastNoPlaceState)
    }
}
