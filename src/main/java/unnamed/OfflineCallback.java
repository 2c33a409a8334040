/*
 * Receives the outcome of clearing the map library's offline cache and logs it, at debug level on
 * success and at warning level with the library's message on failure.
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;

import timber.log.Timber;

/**
 * Told when the map library's offline tile database has been cleared at start; the result is
 * only logged.
 */
public final class OfflineCallback implements OfflineManager.FileSourceCallback {
    @Override
    public void onSuccess() {
        Timber.Forest.d("Ambient map cache cleared");
    }

    @Override
    public void onError(String message) {
        Timber.Forest.w("Ambient map cache not cleared: %s", message);
    }
}
