/*
 * Checks SavedPlacesRepository, built from a fresh app component, against its Room database and a
 * favourites backup kept in the favorite_places_backup preferences. repository() stores the
 * component it built, so close can close that same database after each test or in the middle of
 * one before a rebuild. The second test waits for the backup, deletes the database, and expects a
 * new component to restore only the favourite.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sydafen.data.local.AppDatabase
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SavedPlacesRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backup = FavoritePlacesBackupStore(context.getSharedPreferences("favorite_places_backup", 0), Json)
    /**
     * Set by repository(). close dereferences it, so every test must call repository() first.
     */
    private var component: AppComponent? = null

    private fun repository(): SavedPlacesRepository =
        appComponent().also { component = it }.savedPlacesRepositoryProvider.get() as SavedPlacesRepository

    @After
    fun close() {
        (component!!.appDatabaseProvider.get() as AppDatabase).close()
    }

    private val home = SavedPlace("home", "Home", 46.5, 7.9, isFavorite = true)
    private val beach = SavedPlace("beach", "Beach", 43.1, 5.9)

    @Test
    fun placesAreUpsertedObservedByNameAndDeleted() = runBlocking {
        val repository = repository()
        repository.upsert(home)
        repository.upsert(beach)
        repository.upsert(beach.copy(name = "Bay"))
        // The list is by name, so Bay comes before Home. Upserting Beach's id again replaced its
        // row instead of adding one.
        assertEquals(listOf(beach.copy(name = "Bay"), home), repository.savedPlaces.first())
        // Only home has isFavorite, so it is the only favourite.
        assertEquals(listOf(home), repository.favoritePlaces.first())
        repository.deleteById("home")
        assertNull(repository.findById("home"))
        assertEquals(emptyList<SavedPlace>(), repository.favoritePlaces.first())
    }

    @Test
    fun favouritesAreBackedUpAndRestoredIntoANewDatabase() = runBlocking {
        repository().run {
            upsert(home)
            upsert(beach)
        }
        withTimeout(5_000) {
            // The backup is written later, so the test polls every 20 ms, for at most 5 s, until
            // it lists only home.
            while (backup.loadOrDefault().state.favorites != listOf(home)) delay(20)
        }
        close()
        // Closing and then deleting the database file makes the next component start with an empty
        // database, so anything found must come from the backup.
        context.deleteDatabase("cloudbase_predictor.db")
        val restored = repository()
        // Waits for the favourites flow to give a non-empty list, because restoring happens after
        // the repository is built.
        assertEquals(listOf(home), withTimeout(5_000) { restored.favoritePlaces.first { it.isNotEmpty() } })
        assertNull(restored.findById("beach"))
    }
}
