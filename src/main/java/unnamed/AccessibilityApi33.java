/*
 * Wraps a listener registration that exists only from API 33, so callers must check the SDK level
 * before calling it.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

/** API 33 accessibility calls, kept apart from older code paths. */
public final class AccessibilityApi33 {
    private AccessibilityApi33() {
    }

    public static void addServicesStateListener(AccessibilityManager manager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        manager.addAccessibilityServicesStateChangeListener(listener);
    }
}
