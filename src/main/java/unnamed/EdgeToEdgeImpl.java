/*
 * Each strategy gets both bar styles and the dark flags already computed in setUp, and sets the
 * window's cutout mode separately through adjustLayout on the same window.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

/**
 * How the window is laid out edge to edge on one range of Android versions: the system bars'
 * colours and icon contrast, and the display-cutout mode.
 */
public interface EdgeToEdgeImpl {
    void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustLayout(Window window);
}
