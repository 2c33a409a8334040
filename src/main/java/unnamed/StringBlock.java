/*
 * Runs one Room DAO query for a captured place id on the connection it is given. invoke dispatches
 * on kind: it deletes for 9 and finds for every other value.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import com.sydafen.data.local.SavedPlaceDao_Impl;
import kotlin.jvm.functions.Function1;

/**
 * Room query blocks of SavedPlaceDao_Impl that capture a place id: kind 9 deletes the place,
 * kind 10 finds it.
 */
public final class StringBlock implements Function1 {
    public final String id;
    public final int kind;

    public StringBlock(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Any kind other than 9, not only 10, falls through to the find query.
        if (kind == 9) {
            return SavedPlaceDao_Impl.runDeleteById(id, (SQLiteConnection) connection);
        }
        return SavedPlaceDao_Impl.runFindById(id, (SQLiteConnection) connection);
    }
}
