/*
 * A Java-callable pass-through to Room's column lookup, which returns the column's index in the
 * statement's result or throws when the name is absent.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Static holder of androidx.room.util.SQLiteStatementUtil functions.
 */
public final class StatementUtils {
    private StatementUtils() {
    }

    // getColumnIndexOrThrow
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
