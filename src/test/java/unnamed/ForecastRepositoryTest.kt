/*
 * Drives ForecastRepository in real, SIMULATED and FAKE data modes against its own Open-Meteo stub
 * and the app database. Each repository comes from a new appComponent built over the stub's base
 * URL. The real-mode test follows the in-memory cache, the stored row and its next-expected-update
 * time, while the local modes must not write rows. The maintenance test prunes stored forecasts by
 * fetch age, and the After hook stops the stub and closes the database.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sydafen.data.local.AppDatabase
import com.sydafen.data.local.CachedForecastEntity
import com.sydafen.data.local.DatabaseErrorManager
import com.sydafen.model.DailyForecast
import com.sydafen.model.ForecastModel
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.OpenMeteoStub
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Forecast loading in each data mode through the repository, the app database and the Open-Meteo stand-in. */
@RunWith(AppTestRunner::class)
class ForecastRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A stub per test instance, started when the object is built, so stopping it leaves the
     * runner's shared servers running.
     */
    private val server = OpenMeteoStub().start()
    private val baseUrl = server.baseUrl
    private val json = Json { ignoreUnknownKeys = true }
    private val database = appComponent(openMeteo = baseUrl).appDatabaseProvider.get() as AppDatabase
    private val dao = database.forecastCacheDao()
    private val place = SavedPlace("fiesch", "Fiesch", 46.41, 8.11)
    private val model = ForecastModel.ICON_SEAMLESS

    /**
     * Each call builds a new graph, so its in-memory cache starts empty while the database rows
     * persist.
     */
    private fun repository() = appComponent(openMeteo = baseUrl).forecastRepositoryProvider.get() as ForecastRepository

    @After
    fun close() {
        server.stop()
        database.close()
    }

    private fun ForecastRepository.snapshot() = cache.value[cacheKey(place.id, model)]

    @Test
    fun realModeFetchesStoresAndReusesFreshData() = runBlocking {
        val first = repository()
        first.loadForecastSnapshot(place, model, false, 3)
        val fetched = first.snapshot()!!
        assertEquals(3, fetched.days.size)
        assertEquals(SnapshotValidator.latestRunMillis(fetched.updatedAtUtcMillis, model), fetched.modelGeneratedAtMillis)
        first.loadForecastSnapshot(place, model, false, 3)
        // A second non-forced load returns the same snapshot object.
        assertSame(fetched, first.snapshot())
        // The forcing flag triggers a refetch, so a new object replaces the old one.
        first.loadForecastSnapshot(place, model, true, 3)
        assertTrue(fetched !== first.snapshot())

        // A new repository takes the stored forecast while it is fresh, without the network.
        server.stop()
        val second = repository()
        // The server is stopped, so equal hourly data shows the snapshot came from the stored row.
        second.loadForecastSnapshot(place, model, false, 3)
        assertEquals(first.snapshot()!!.hourlyData, second.snapshot()!!.hourlyData)
        // Once the next model run is due, the stored forecast is not used.
        val stored = dao.getCachedForecast(place.id, model.apiName)!!
        // A next-update time one millisecond in the past marks the row as due.
        dao.upsertForecast(stored.copy(nextExpectedUpdateMillis = System.currentTimeMillis() - 1))
        val third = repository()
        // With the server stopped, the refetch throws and nothing is cached.
        assertTrue(runCatching { third.loadForecastSnapshot(place, model, false, 3) }.isFailure)
        assertNull(third.snapshot())
    }

    @Test
    fun simulatedAndFakeModesUseLocalDataAndStoreNothing() = runBlocking {
        val repository = repository()
        repository.settings.mode.value = DataMode.SIMULATED
        // Asked for GFS, SIMULATED resolves to ICON with the teaching data.
        repository.loadForecastSnapshot(place, ForecastModel.GFS_SEAMLESS, false, 3)
        val teaching = repository.cache.value.values.single()
        assertEquals(ForecastModel.ICON_SEAMLESS, teaching.resolvedModel)
        assertEquals(ForecastDataSource(context, json).loadTeachingData(), teaching.hourlyData)

        repository.settings.mode.value = DataMode.FAKE
        repository.loadForecastSnapshot(place, model, false, 5)
        val fake = repository.snapshot()!!
        assertNull(fake.hourlyData)
        assertEquals(5, fake.days.size)
        // FAKE days start from today as yyyy-MM-dd in the default time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), (fake.days[0] as DailyForecast).date)
        assertNull(dao.getCachedForecast(place.id, model.apiName))
    }

    @Test
    fun maintenancePrunesForecastsFetchedMoreThan14DaysAgo() = runBlocking {
        val now = System.currentTimeMillis()
        // Fetched 15 and 13 days ago at 86 400 000 ms per day; only the first is past 14 days, so
        // one row is deleted.
        dao.upsertForecast(CachedForecastEntity("old", "icon_seamless", "icon_seamless", 3, "{}", now - 15 * 86_400_000L, 0))
        dao.upsertForecast(CachedForecastEntity("new", "icon_seamless", "icon_seamless", 3, "{}", now - 13 * 86_400_000L, 0))
        assertEquals(1, ForecastCacheMaintenance(repository(), CoroutineScope(Dispatchers.IO)).pruneStoredForecasts())
        assertNull(dao.getCachedForecast("old", "icon_seamless"))
        assertNotNull(dao.getCachedForecast("new", "icon_seamless"))
    }
}
