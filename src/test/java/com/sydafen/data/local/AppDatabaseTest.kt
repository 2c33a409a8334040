package com.sydafen.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStub
import unnamed.PassphraseStore

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var database: AppDatabase? = null

    @Before
    fun installKeystore() = AndroidKeyStoreStub.install()

    @After
    fun close() {
        database?.close()
    }

    private fun open() = DatabaseModule.provideAppDatabase(context, PassphraseStore(context)).also { database = it }

    private fun entity(placeId: String, model: String, fetchedAt: Long) =
        CachedForecastEntity(placeId, model, "$model-resolved", 7, "{}", fetchedAt, fetchedAt + 1000)

    @Test
    fun forecastCacheKeepsOneRowPerPlaceAndModelAndDeletesOlderRows() = runBlocking {
        val dao = open().forecastCacheDao()
        dao.upsertForecast(entity("p1", "icon_seamless", 100))
        dao.upsertForecast(entity("p1", "gfs_seamless", 200))
        dao.upsertForecast(entity("p1", "icon_seamless", 300))
        assertEquals(entity("p1", "icon_seamless", 300), dao.getCachedForecast("p1", "icon_seamless"))
        assertNull(dao.getCachedForecast("p2", "icon_seamless"))
        // Strictly older than the cutoff: the row fetched at 200 stays.
        assertEquals(0, dao.deleteOlderThan(200))
        assertEquals(1, dao.deleteOlderThan(201))
        assertNull(dao.getCachedForecast("p1", "gfs_seamless"))
        dao.deleteAll()
        assertNull(dao.getCachedForecast("p1", "icon_seamless"))
    }

    @Test
    fun schemaOneDatabaseIsMigratedAndKeepsSavedPlaces() = runBlocking {
        val file = context.getDatabasePath("cloudbase_predictor.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `saved_places` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `forecast_cache` (`placeId` TEXT NOT NULL, `modelApiName` TEXT NOT NULL, `resolvedModelApiName` TEXT NOT NULL, `forecastDays` INTEGER NOT NULL, `hourlyDataJson` TEXT NOT NULL, `fetchedAtMillis` INTEGER NOT NULL, `nextExpectedUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`placeId`, `modelApiName`))")
            v1.execSQL("INSERT INTO saved_places VALUES ('home', 'Home', 46.5, 7.9, 1)")
            v1.version = 1
        }
        val database = open()
        assertEquals(SavedPlaceEntity("home", "Home", 46.5, 7.9, true), database.savedPlaceDao().findById("home"))
        // The launch-site tables made by the migration are usable.
        assertNull(database.launchSiteCacheDao().getBoundsCache("any"))
    }

    @Test
    fun passphraseIsMadeOnceAndReused() {
        val first = PassphraseStore(context).getOrCreatePassphrase()
        assertEquals(64, first.length)
        assertEquals(first, PassphraseStore(context).getOrCreatePassphrase())
        val prefs = context.getSharedPreferences("db_passphrase_store", 0)
        val stored = prefs.getString("passphrase_ciphertext", null)!!
        assertEquals(first, PassphraseStore.decrypt(stored))
        assertFalse(stored.contains(first))
        // A ciphertext that no longer decrypts is replaced by a new passphrase.
        prefs.edit().putString("passphrase_ciphertext", "AAAAAAAAAAAAAAAAAAAAAAAAAAAA").commit()
        val second = PassphraseStore(context).getOrCreatePassphrase()
        assertNotEquals(first, second)
        assertEquals(second, PassphraseStore.decrypt(prefs.getString("passphrase_ciphertext", null)!!))
    }
}
