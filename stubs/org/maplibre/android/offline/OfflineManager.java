// Stand-in for MapLibre Native's offline manager (its tile database is native). It keeps the
// obfuscated members the app calls: the lock c, the instance d, and a(callback), which clears the
// ambient tile cache; this stand-in keeps no tiles, so the clearing always succeeds.
package org.maplibre.android.offline;

import android.content.Context;

public final class OfflineManager {
    public static final Object c = new Object();
    public static OfflineManager d;

    private final Context context;

    public OfflineManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void a(FileSourceCallback callback) {
        callback.onSuccess();
    }

    /** Told when an operation on the tile database has ended. */
    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }
}
