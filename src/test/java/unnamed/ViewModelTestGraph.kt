/*
 * Builds the app's component against an OpenMeteoStub it starts itself, and hands out the shared
 * stores and repositories from the component's providers, cast to their types. View models come
 * from a SwitchingProvider with a different index for each kind. close() must run after each test.
 * awaitValue lets a test wait on work posted to the main looper.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Looper
import com.sydafen.data.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.robolectric.Shadows.shadowOf
import stubs.OpenMeteoStub

/** The app's object graph for the view-model tests, over an Open-Meteo stand-in of their own; view models as the program makes them. */
class ViewModelTestGraph {
    val openMeteo = OpenMeteoStub().start()
    private val component = appComponent(openMeteo = openMeteo.baseUrl)
    val prefs = component.appPreferencesProvider.get() as SharedPreferences
    val backup = component.favoritePlacesBackupStoreProvider.get() as FavoritePlacesBackupStore
    val tracker = component.forecastRequestTrackerProvider.get() as ForecastRequestTracker
    val forecastRepository = component.forecastRepositoryProvider.get() as ForecastRepository
    val savedPlaces = component.savedPlacesRepositoryProvider.get() as SavedPlacesRepository

    fun forecastViewModel() = SwitchingProvider(component, 0, 1).get() as ForecastViewModel

    fun placesViewModel() = SwitchingProvider(component, 1, 1).get() as PlacesViewModel

    fun settingsViewModel() = SwitchingProvider(component, 2, 1).get() as SettingsViewModel

    /**
     * The app scope is cancelled first, so its coroutines are asked to stop before their server
     * and database go away.
     */
    fun close() {
        (component.appScopeProvider.get() as CoroutineScope).cancel()
        openMeteo.stop()
        (component.appDatabaseProvider.get() as AppDatabase).close()
    }
}

/** Runs the main looper (the view models' scope) until read gives a value; fails after 60 s (the machine may be busy). */
fun <T : Any> awaitValue(read: () -> T?): T {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // The value is read after each idle pass, so a value that is ready just before the
        // deadline is still returned. After 60 s of nulls, the check throws IllegalStateException.
        read()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
