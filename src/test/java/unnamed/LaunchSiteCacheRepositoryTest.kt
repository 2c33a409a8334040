/*
 * Exercises the launch-site cache through the repository from the app component, which points at a
 * local ParaglidingEarthStub server and uses the component's Room database. Each test seeds or
 * ages rows through the DAO, calls loadLaunchSitesInBounds, then reads the DAO again. Whether a
 * fetch happened shows in the bounds row's fetchedAtMillis. The server starts while the fields
 * initialise, so every test begins with it running, and close stops it and closes the database
 * afterwards.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sydafen.data.local.AppDatabase
import com.sydafen.data.local.CachedLaunchSiteEntity
import com.sydafen.data.local.LaunchSiteBoundsCacheEntity
import com.sydafen.data.local.LaunchSiteBoundsSiteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.ParaglidingEarthStub

/** The launch-site cache rules through the repository, the app database and the paragliding.earth stand-in. */
@RunWith(AppTestRunner::class)
class LaunchSiteCacheRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started at construction, and JUnit makes a new instance for each test, so each test gets its
     * own server. Its base URL goes into the component below.
     */
    private val server = ParaglidingEarthStub().start()
    private val component = appComponent(paraglidingEarth = server.baseUrl)
    /**
     * The database, settings store and repository all come from the same component, so rows
     * written through dao are the ones the repository reads.
     */
    private val database = component.appDatabaseProvider.get() as AppDatabase
    private val dao = database.launchSiteCacheDao()
    private val settings = component.launchSiteSettingsStoreProvider.get() as LaunchSiteSettingsStore
    private val repository = component.launchSiteCacheRepositoryProvider.get() as LaunchSiteCacheRepository
    private val oberland = MapBounds(south = 46.3, west = 7.7, north = 46.8, east = 8.2)
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000). The tests age cache rows in whole multiples
     * of it.
     */
    private val day = 86_400_000L

    @After
    fun close() {
        server.stop()
        database.close()
    }

    /**
     * Only the id, a name built from it, a position inside oberland and the fetch time vary. Every
     * nullable column is null.
     */
    private fun site(id: String, fetchedAt: Long) =
        CachedLaunchSiteEntity(id, "Old $id", 46.5, 7.9, null, null, null, null, null, null, null, null, null, "[]", "[]", null, null, null, fetchedAt)

    /**
     * Null when no bounds row exists under oberland's key, which is how the tests tell that no
     * fetch was stored.
     */
    private suspend fun boundsFetchedAt(): Long? = dao.getBoundsCache(oberland.boundsKey())?.fetchedAtMillis

    @Test
    fun boundsAreFetchedOnceAndReusedFor30Days() = runBlocking {
        // No bounds row exists yet, so this call fetches from the server, which must give these
        // three sites in this order.
        val fetched = repository.loadLaunchSitesInBounds(oberland)
        assertEquals(listOf("1298", "1301", "1305"), fetched.map { it.id })
        // Site 1301's orientations are compared as a set of directions, so their order does not
        // matter.
        assertEquals(listOf("S", "SW", "SE").toSet(), fetched.first { it.id == "1301" }.orientations.map { it.direction }.toSet())
        val now = System.currentTimeMillis()
        // Backdated to 29 days, the row is still inside the 30-day window. The next load must
        // return the same sites and leave fetchedAt untouched.
        dao.upsertBoundsCache(repository.createBoundsEntity(oberland, now - 29 * day))
        assertEquals(fetched, repository.loadLaunchSitesInBounds(oberland))
        assertEquals(now - 29 * day, boundsFetchedAt())
        // At 31 days the row is stale, so the load must refetch and stamp a time no earlier than
        // the now taken before it.
        dao.upsertBoundsCache(repository.createBoundsEntity(oberland, now - 31 * day))
        repository.loadLaunchSitesInBounds(oberland)
        assertTrue(boundsFetchedAt()!! >= now)
    }

    @Test
    fun aFetchPrunesOldBoundsOldSitesAndOrphanMappings() = runBlocking {
        val now = System.currentTimeMillis()
        // Seeds sites aged 366 and 300 days and bounds aged 181 and 170 days. Both bounds map to
        // kept, and recent also maps to old.
        dao.upsertLaunchSites(listOf(site("old", now - 366 * day), site("kept", now - 300 * day)))
        dao.upsertBoundsCache(LaunchSiteBoundsCacheEntity("stale", 0.0, 0.0, 1.0, 1.0, now - 181 * day))
        dao.upsertBoundsCache(LaunchSiteBoundsCacheEntity("recent", 0.0, 0.0, 1.0, 1.0, now - 170 * day))
        dao.upsertBoundsSiteMappings(listOf(
            LaunchSiteBoundsSiteEntity("stale", "kept"),
            LaunchSiteBoundsSiteEntity("recent", "kept"),
            LaunchSiteBoundsSiteEntity("recent", "old"),
        ))
        // Any fetch for oberland prunes. The assertions expect the 181-day bounds row and the
        // 366-day site gone with their mappings, and the 170-day and 300-day rows kept.
        repository.loadLaunchSitesInBounds(oberland)
        assertNull(dao.getBoundsCache("stale"))
        assertEquals(listOf("kept"), dao.getLaunchSitesForBounds("recent").map { it.id })
        assertEquals(emptyList<CachedLaunchSiteEntity>(), dao.getLaunchSitesForBounds("stale"))
        // The wide query box covers every seeded position. Ids starting with "1" are the sites
        // fetched from the server and are filtered out, which leaves only the seeded survivors.
        assertEquals(listOf("kept"), dao.getLaunchSitesInBounds(0.0, 90.0, 0.0, 90.0).filter { !it.id.startsWith("1") }.map { it.id })
    }

    @Test
    fun aFailedFetchAnswersFromTheCacheOrFailsWithoutOne() = runBlocking {
        val now = System.currentTimeMillis()
        // With the server stopped and nothing cached, the load must throw rather than return an
        // empty list.
        server.stop()
        val failure = runCatching { repository.loadLaunchSitesInBounds(oberland) }.exceptionOrNull()
        assertTrue(failure != null)
        dao.upsertLaunchSites(listOf(site("cached", now)))
        // At 40 days the bounds row is past the 30-day window, so the load tries the server,
        // fails, and must answer from the mapped cached site instead.
        dao.upsertBoundsCache(repository.createBoundsEntity(oberland, now - 40 * day))
        dao.upsertBoundsSiteMappings(listOf(LaunchSiteBoundsSiteEntity(oberland.boundsKey(), "cached")))
        assertEquals(listOf("cached"), repository.loadLaunchSitesInBounds(oberland).map { it.id })
    }

    @Test
    fun hiddenLaunchSitesGiveNothingAndFetchNothing() = runBlocking {
        // With the launch-site setting off, the load must return nothing without a fetch. No
        // bounds row being written shows that.
        settings.state.value = false
        assertEquals(emptyList<Any>(), repository.loadLaunchSitesInBounds(oberland))
        assertNull(boundsFetchedAt())
    }
}
