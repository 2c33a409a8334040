/*
 * Keeps the Android 8 set-up unchanged and only overrides adjustLayout, writing the short-edges
 * cutout mode into the window's layout attributes.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Edge to edge from Android 9: content also reaches into short-edge display cutouts. */
public class EdgeToEdgeApi28Impl extends EdgeToEdgeApi26Impl {
    @Override
    public void adjustLayout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
