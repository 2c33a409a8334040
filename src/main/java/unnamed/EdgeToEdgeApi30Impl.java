/*
 * Inherits the Android 10 bar set-up and only changes adjustLayout, choosing the always cutout
 * mode over the short-edges mode used on Android 9.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Edge to edge from Android 11: content reaches into every display cutout. */
public class EdgeToEdgeApi30Impl extends EdgeToEdgeApi29Impl {
    @Override
    public void adjustLayout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
