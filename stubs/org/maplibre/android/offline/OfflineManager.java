// Stand-in for MapLibre Native's offline manager (its tile database is native): the shared
// instance with its lock, and clearAmbientCache(callback); this stand-in keeps no tiles, so the
// clearing always succeeds.
package org.maplibre.android.offline;

import android.content.Context;

public final class OfflineManager {
    public static final Object lock = new Object();
    public static OfflineManager instance;

    private final Context context;

    public OfflineManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Calls onSuccess at once on the caller's thread, where MapLibre's answers asynchronously.
     */
    public void clearAmbientCache(FileSourceCallback callback) {
        callback.onSuccess();
    }

    /** Told when an operation on the tile database has ended. */
    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }
}
