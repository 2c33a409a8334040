/*
 * Drives PlacesViewModel and SettingsViewModel through a ViewModelTestGraph, which also exposes
 * the preferences, the backup store, the forecast repository and the tracker that the assertions
 * read. The first test walks the map flow: sites for a bounds, selection that allows only one
 * thing, a camera move and a one-off place event. The second changes every setting, then builds
 * new stores on the same preferences and backup to see what survives, with and without the
 * preferences. The graph is closed after each test.
 */
package unnamed

import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.PlaceLocation
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The map and settings screens' view models over the stores, the app database and the paragliding.earth stand-in. */
@RunWith(AppTestRunner::class)
class PlacesAndSettingsViewModelTest {
    private val graph = ViewModelTestGraph()
    private val oberland = MapBounds(south = 46.3, west = 7.7, north = 46.8, east = 8.2)

    @After
    fun close() = graph.close()

    @Test
    fun mapShowsLaunchSitesOfTheBoundsSelectsOneThingAndOpensAPlace() {
        val viewModel = graph.placesViewModel()
        viewModel.loadLaunchSites(oberland)
        // Loading finishes later, so the test polls until the site list is not empty.
        val sites = awaitValue { viewModel.uiState.value.launchSites.ifEmpty { null } } as List<ParaglidingLaunchSite>
        assertEquals(listOf("1298", "1301", "1305"), sites.map { it.id })

        val place = SavedPlace("home", "Home", 46.5, 7.9, isFavorite = true)
        // Selecting a saved place must clear the selected site and move the initial camera onto
        // the place at zoom 10. Selecting another site must clear the place again.
        viewModel.selectLaunchSite(sites[0])
        viewModel.selectSavedPlace(place)
        assertNull(viewModel.selectedLaunchSiteState.value)
        assertEquals(MapCamera(46.5, 7.9, 10.0), awaitValue { viewModel.uiState.value.initialCamera })
        viewModel.selectLaunchSite(sites[1])
        assertNull(viewModel.selectedPlaceState.value)

        // The collector is started and counted as a subscriber before openPlace, so the event has
        // a collector waiting for it.
        val opened = CoroutineScope(Dispatchers.IO).async { viewModel.placeEvents.first() }
        awaitValue { viewModel.placeEvents.subscriptionCount.value.takeIf { it > 0 } }
        viewModel.openPlace(place)
        assertEquals(LocationEvent(PlaceLocation.fromSavedPlace(place)), awaitValue { if (opened.isCompleted) opened.getCompleted() else null })

        // With launch sites switched off in the settings the map shows none.
        graph.settingsViewModel().setShowLaunchSites(false)
        viewModel.loadLaunchSites(oberland)
        // The empty list and the setting turned off must show in the same state.
        awaitValue { viewModel.uiState.value.takeIf { it.launchSites.isEmpty() && !it.showLaunchSites } }
    }

    @Test
    fun settingsArePersistedAndTheSyncedOnesBackedUp() {
        val viewModel = graph.settingsViewModel()
        viewModel.selectTheme(ThemePreference.DARK)
        viewModel.selectUnitPreset(UnitPreset.AVIATION)
        viewModel.setShowLaunchSites(false)
        viewModel.setStartWithFavorites(true)
        // The layer is chosen through the places view model but read back below from
        // MapSettingsStore.
        graph.placesViewModel().selectMapLayer(MapLayer.SATELLITE)
        // A second settings view model already reports the aviation unit system, so the preset is
        // read from shared storage and not held in each view model.
        assertEquals(UnitSystems.forPreset(UnitPreset.AVIATION), graph.settingsViewModel().unitSettings.unitSystemState.value)

        // The next start reads them back; without the preferences, the synced ones come from the backup.
        fun check(showLaunchSites: Boolean) {
            // Each check builds new stores on the same preferences and backup, the way the next
            // start would.
            assertEquals(ThemePreference.DARK, SettingsStore(graph.prefs, graph.backup).themeState.value)
            assertEquals(UnitPreset.AVIATION, DisplaySettingsStore(graph.prefs, graph.backup).unitPresetState.value)
            assertEquals(MapLayer.SATELLITE, MapSettingsStore(graph.prefs, graph.backup).layerState.value)
            // Expected true after setStartWithFavorites(true).
            assertTrue(MapSettingsStore(graph.prefs, graph.backup).state.value)
            // LaunchSiteSettingsStore gets no backup. After the preferences are cleared it reads
            // true again, while the other values still come from the backup.
            assertEquals(showLaunchSites, LaunchSiteSettingsStore(graph.prefs).state.value)
        }
        check(showLaunchSites = false)
        // commit writes at once, so the next check already sees empty preferences.
        graph.prefs.edit().clear().commit()
        check(showLaunchSites = true)
        viewModel.selectTheme(ThemePreference.AUTO)
        // After choosing AUTO, the backup's theme must be null.
        assertNull(graph.backup.loadOrDefault().theme)

        // Another data mode drops the forecasts in memory.
        graph.forecastRepository.cache.value = mapOf("p|icon_seamless" to ForecastSnapshot(emptyList(), 0, null, ForecastModel.ICON_SEAMLESS, 1))
        viewModel.selectDataMode(DataMode.SIMULATED)
        assertEquals(DataMode.SIMULATED, graph.tracker.mode.value)
        // The cache may be cleared after selectDataMode returns, so the test polls for the empty
        // map.
        awaitValue { graph.forecastRepository.cache.value.takeIf { it.isEmpty() } }
    }
}
