/*
 * Exposes Room's count of the rows changed by the last statement on a connection as a plain static
 * Java call.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/**
 * Static holder of androidx.room.util.SQLiteConnectionUtil functions.
 */
public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    // getTotalChangedRows
    public static int getTotalChangedRows(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
