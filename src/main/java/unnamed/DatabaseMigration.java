/*
 * Migration step from schema version 1 to 2. Subclasses implement the SupportSQLiteDatabase
 * overload, and the SQLiteConnection overload forwards to it when the connection wraps such a
 * database.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.driver.SupportSQLiteConnection;
import kotlin.NotImplementedError;

public abstract class DatabaseMigration {
    public final int startVersion;
    public final int endVersion;

    public DatabaseMigration() {
        startVersion = 1;
        endVersion = 2;
    }

    public abstract void migrate(SupportSQLiteDatabase supportSQLiteDatabase);

    public void migrate(SQLiteConnection connection) {
        // getClass() throws NullPointerException for a null connection.
        connection.getClass();
        if (connection instanceof SupportSQLiteConnection) {
            migrate(((SupportSQLiteConnection)connection).getDb());
        } else {
            // Any other connection type fails here, so a subclass used with a driver must override
            // this method.
            throw new NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
    }
}
