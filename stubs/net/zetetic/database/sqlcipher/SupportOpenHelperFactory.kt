// Stand-in for SQLCipher's open-helper factory (net.zetetic:sqlcipher-android, whose native library
// cannot load here): it takes and keeps the passphrase the app made, but opens the framework SQLite,
// so the database file is not encrypted.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(val password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
