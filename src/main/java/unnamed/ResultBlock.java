/*
 * Runs one of three saved-place queries on a database connection, chosen by kind. Kind 16 and kind
 * 17 each have their own case, and every other value runs the saved-places query.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import com.sydafen.data.local.SavedPlaceDao_Impl;
import kotlin.jvm.functions.Function1;

/**
 * Room query blocks of SavedPlaceDao_Impl without captures: kind 16 reads the favourites for the
 * observed flow, 17 for the one-shot read, 18 all saved places.
 */
public final class ResultBlock implements Function1 {
    public final int kind;

    public ResultBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // The argument is cast to SQLiteConnection, so passing any other type throws
        // ClassCastException.
        switch (kind) {
            case 16:
                return SavedPlaceDao_Impl.runObserveFavoritePlaces((SQLiteConnection) connection);
            case 17:
                return SavedPlaceDao_Impl.runGetFavoritePlaces((SQLiteConnection) connection);
            // Kind 18 ends up here, and so does any kind not listed above.
            default:
                return SavedPlaceDao_Impl.runObserveSavedPlaces((SQLiteConnection) connection);
        }
    }
}
