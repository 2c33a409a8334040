package unnamed

import android.content.SharedPreferences
import android.os.Looper
import com.sydafen.data.local.AppDatabase
import org.robolectric.Shadows.shadowOf
import stubs.OpenMeteoStub
import stubs.ParaglidingEarthStub

/** The app's object graph, as the application makes it, over stand-in servers of its own. */
class ViewModelTestGraph {
    val openMeteo = OpenMeteoStub().start()
    private val paraglidingEarth = ParaglidingEarthStub().start()
    private val component = appComponent(openMeteo.baseUrl, paraglidingEarth.baseUrl)
    val prefs = component.appPreferencesProvider.get() as SharedPreferences
    val backup = component.favoritePlacesBackupStoreProvider.get() as FavoritePlacesBackupStore
    val tracker = component.forecastRequestTrackerProvider.get() as ForecastRequestTracker
    val forecastRepository = component.forecastRepositoryProvider.get() as ForecastRepository
    val savedPlaces = component.savedPlacesRepositoryProvider.get() as SavedPlacesRepository

    fun forecastViewModel() = component.viewModel(0) as ForecastViewModel

    fun placesViewModel() = component.viewModel(1) as PlacesViewModel

    fun settingsViewModel() = component.viewModel(2) as SettingsViewModel

    fun close() {
        openMeteo.stop()
        paraglidingEarth.stop()
        (component.appDatabaseProvider.get() as AppDatabase).close()
    }
}

/** Runs the main looper (the view models' scope) until read gives a value; fails after 20 s. */
fun <T : Any> awaitValue(read: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
