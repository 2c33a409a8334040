package com.sydafen.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import unnamed.PassphraseStore

/**
 * Opens the app database as the object graph does: the encrypted "cloudbase_predictor.db" keyed
 * with the UTF-8 bytes of the stored passphrase, migrated from schema 1 to 2, otherwise rebuilt.
 */
object DatabaseModule {
    @JvmStatic
    fun provideAppDatabase(context: Context, passphraseStore: PassphraseStore): AppDatabase {
        val passphrase = passphraseStore.getOrCreatePassphrase()
        return Room.databaseBuilder(context, AppDatabase::class.java, "cloudbase_predictor.db")
            .openHelperFactory(SupportOpenHelperFactory(passphrase.toByteArray(Charsets.UTF_8)))
            .addMigrations(DatabaseMigrationsKt.getMIGRATION_1_2())
            .fallbackToDestructiveMigration(true)
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .build()
    }
}
