/*
 * The returned lambda keeps the given listener. On every platform callback, it takes fresh
 * readings from the manager it is handed, using AccessibilityStateListener's readers, and writes
 * them into the listener's highState and invertedState.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

/** Adapts the services-state listener to the platform listener: each change re-reads both states. */
public final class ListenerAdapters {
    private ListenerAdapters() {
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesListener(ServicesStateListener listener) {
        return manager -> {
            listener.highState.setValue(AccessibilityStateListener.readHighState(manager));
            listener.invertedState.setValue(AccessibilityStateListener.readInvertedState(manager));
        };
    }
}
