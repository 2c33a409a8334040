/*
 * Exercises the app's Room database as the application graph builds it. The tests cover the
 * forecast cache DAO's upsert, lookup and age-based delete, and the migration of a hand-built
 * schema-1 file that keeps saved places. They also cover the passphrase, which is kept encrypted
 * in shared preferences and must survive reopening. Each test opens the database through
 * appComponent and records it, so the After hook closes what was opened.
 */
package com.sydafen.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.sydafen.SydaFenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppTestRunner
import unnamed.PassphraseStore
import unnamed.appComponent

@RunWith(AppTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var database: AppDatabase? = null

    @After
    fun close() {
        database?.close()
    }

    /**
     * Takes the AppDatabase from a new app graph and keeps it in the field, so that close()
     * releases it after the test.
     */
    private fun open() = (appComponent().appDatabaseProvider.get() as AppDatabase).also { database = it }

    /**
     * Builds a cache row whose resolved model is the model name with -resolved appended, with 7
     * days, an empty JSON object, and a next-update time 1000 ms after fetchedAt. Equal arguments
     * give equal rows, which the equality checks rely on.
     */
    private fun entity(placeId: String, model: String, fetchedAt: Long) =
        CachedForecastEntity(placeId, model, "$model-resolved", 7, "{}", fetchedAt, fetchedAt + 1000)

    @Test
    fun forecastCacheKeepsOneRowPerPlaceAndModelAndDeletesOlderRows() = runBlocking {
        val dao = open().forecastCacheDao()
        dao.upsertForecast(entity("p1", "icon_seamless", 100))
        dao.upsertForecast(entity("p1", "gfs_seamless", 200))
        // Same place and model as the first upsert, so the row fetched at 100 is replaced and not
        // added; the lookup then returns the one fetched at 300.
        dao.upsertForecast(entity("p1", "icon_seamless", 300))
        assertEquals(entity("p1", "icon_seamless", 300), dao.getCachedForecast("p1", "icon_seamless"))
        assertNull(dao.getCachedForecast("p2", "icon_seamless"))
        // Strictly older than the cutoff: the row fetched at 200 stays.
        assertEquals(0, dao.deleteOlderThan(200))
        // With the cutoff at 201, only the gfs row fetched at 200 is older; the icon row at 300
        // survives.
        assertEquals(1, dao.deleteOlderThan(201))
        assertNull(dao.getCachedForecast("p1", "gfs_seamless"))
        dao.deleteAll()
        assertNull(dao.getCachedForecast("p1", "icon_seamless"))
    }

    @Test
    fun schemaOneDatabaseIsMigratedAndKeepsSavedPlaces() = runBlocking {
        // The database the application opened at start makes way for one of schema 1.
        appComponent()
        (ApplicationProvider.getApplicationContext<SydaFenApplication>().component().appDatabaseProvider.get() as AppDatabase).close()
        // The database must be closed first so that its file can be deleted and recreated under
        // the same name.
        context.deleteDatabase("cloudbase_predictor.db")
        val file = context.getDatabasePath("cloudbase_predictor.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `saved_places` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `forecast_cache` (`placeId` TEXT NOT NULL, `modelApiName` TEXT NOT NULL, `resolvedModelApiName` TEXT NOT NULL, `forecastDays` INTEGER NOT NULL, `hourlyDataJson` TEXT NOT NULL, `fetchedAtMillis` INTEGER NOT NULL, `nextExpectedUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`placeId`, `modelApiName`))")
            v1.execSQL("INSERT INTO saved_places VALUES ('home', 'Home', 46.5, 7.9, 1)")
            // Writing version 1 into the file makes the next open take the migration path from
            // schema 1, so no new database is created.
            v1.version = 1
        }
        val database = open()
        assertEquals(SavedPlaceEntity("home", "Home", 46.5, 7.9, true), database.savedPlaceDao().findById("home"))
        // The launch-site tables made by the migration are usable.
        assertNull(database.launchSiteCacheDao().getBoundsCache("any"))
    }

    @Test
    fun passphraseIsMadeOnceAndReused() {
        val prefs = context.getSharedPreferences("db_passphrase_store", 0)
        // Opening and closing the database makes sure a passphrase exists; the stored ciphertext
        // is then decrypted, so separate runs can be compared.
        fun passphrase() = open().close().let { PassphraseStore.decrypt(prefs.getString("passphrase_ciphertext", null)!!) }
        val first = passphrase()
        // 64 lowercase hex characters, that is 32 bytes.
        assertTrue(first.matches(Regex("[0-9a-f]{64}")))
        assertEquals(first, passphrase())
        // The stored ciphertext must not contain the passphrase in clear text.
        assertFalse(prefs.getString("passphrase_ciphertext", null)!!.contains(first))
        // A ciphertext that no longer decrypts is replaced by a new passphrase.
        prefs.edit().putString("passphrase_ciphertext", "AAAAAAAAAAAAAAAAAAAAAAAAAAAA").commit()
        assertNotEquals(first, passphrase())
    }
}
