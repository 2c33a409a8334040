/*
 * Lays the content behind the bars but sets no bar colours, unlike the older strategies. It then
 * applies the Android 10 contrast enforcement and the Android 8 icon contrast, in that order, and
 * keeps the always cutout mode it inherits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;

/** Edge to edge from Android 15: the system draws the bars transparent; only contrast and icons are set. */
public class EdgeToEdgeApi35Impl extends EdgeToEdgeApi30Impl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setContrastEnforced(window, navigationBarStyle);
        setIconContrast(window, view, statusBarIsDark, navigationBarIsDark);
    }
}
