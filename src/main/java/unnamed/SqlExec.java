/*
 * Runs one SQL statement on a connection through androidx.sqlite's execSQL; any SQL error
 * propagates uncaught to the caller.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** Static holder of androidx.sqlite's execSQL, with the statement first. */
public final class SqlExec {
    private SqlExec() {
    }

    public static void execSql(String sql, SQLiteConnection connection) {
        SQLite.execSQL(connection, sql);
    }
}
