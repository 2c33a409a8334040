package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sydafen.data.local.DatabaseErrorManager
import com.sydafen.data.local.DatabaseModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.AndroidKeyStoreStub
import stubs.OpenMeteoStub
import stubs.ParaglidingEarthStub

/** The objects the view models are made of, joined as ProviderSwitch2 joins them, over the stand-in servers. */
class ViewModelTestGraph {
    val context: Context = ApplicationProvider.getApplicationContext()
    private val json = Json { ignoreUnknownKeys = true }
    val openMeteo = OpenMeteoStub().start()
    private val paraglidingEarth = ParaglidingEarthStub().start()
    private val database = AndroidKeyStoreStub.install().let { DatabaseModule.provideAppDatabase(context, PassphraseStore(context)) }
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val prefs = context.getSharedPreferences("cloudbase_prefs", 0)
    val backup = FavoritePlacesBackupStore(context.getSharedPreferences("favorite_places_backup", 0), json)
    val tracker = ForecastRequestTracker()
    val forecastRepository = ForecastRepository(
        ForecastApi(retrofit(openMeteo.baseUrl).create(OpenMeteoService::class.java)), tracker, ForecastDataSource(context, json),
        database.forecastCacheDao(), DatabaseErrorManager(context), json, Dispatchers.IO,
    )
    val savedPlaces = SavedPlacesRepository(database.savedPlaceDao(), backup, Dispatchers.IO, appScope)
    private val selectedPlace = SelectedPlaceStore(prefs, backup)
    private val displaySettings = DisplaySettingsStore(prefs, backup)
    private val mapSettings = MapSettingsStore(prefs, backup)
    private val launchSiteSettings = LaunchSiteSettingsStore(prefs)

    private fun retrofit(baseUrl: String) =
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()

    fun forecastViewModel() = ForecastViewModel(
        forecastRepository, savedPlaces, ForecastStateHolder(), ForecastPreferencesStore(prefs), ForecastSettingsStore(prefs), selectedPlace, displaySettings,
    )

    fun placesViewModel() = PlacesViewModel(
        savedPlaces, selectedPlace, mapSettings,
        LaunchSiteCacheRepository(
            retrofit(paraglidingEarth.baseUrl).create(ParaglidingEarthService::class.java), database.launchSiteCacheDao(), launchSiteSettings, json, Dispatchers.IO,
        ),
        launchSiteSettings, context,
    )

    fun settingsViewModel() = SettingsViewModel(tracker, SettingsStore(prefs, backup), displaySettings, launchSiteSettings, mapSettings, forecastRepository)

    fun close() {
        appScope.cancel()
        openMeteo.stop()
        paraglidingEarth.stop()
        database.close()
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
