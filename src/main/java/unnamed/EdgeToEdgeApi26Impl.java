/*
 * Sets up an edge-to-edge window from Android 8. Content is drawn behind both system bars, and
 * each bar gets its style's scrim colour for the dark flag passed in. The icons are then made to
 * contrast with that colour. setIconContrast is static so that later strategies can reuse it after
 * their own colour steps.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Edge to edge from Android 8: content under both bars, their scrims and light or dark icons. */
public class EdgeToEdgeApi26Impl extends EdgeToEdgeBaseImpl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim$activity_release(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim$activity_release(navigationBarIsDark));
        setIconContrast(window, view, statusBarIsDark, navigationBarIsDark);
    }

    static void setIconContrast(Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // A light appearance means dark icons, so a dark bar gets light icons: statusBarIsDark
        // true passes false here.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
