/*
 * Replaces the Android 8 set-up with four steps. Content goes behind the bars, and the scrim
 * colours come from the styles' enforced-contrast variants. The system's contrast enforcement is
 * then set, and the icons are matched last through the shared setIconContrast. The cutout mode is
 * inherited from the Android 9 strategy.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;

/**
 * Edge to edge from Android 10: the system keeps the navigation bar readable itself when the
 * style follows the night mode, so the scrims are only those the style asks for.
 */
public class EdgeToEdgeApi29Impl extends EdgeToEdgeApi28Impl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrimWithEnforcedContrast$activity_release(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrimWithEnforcedContrast$activity_release(navigationBarIsDark));
        setContrastEnforced(window, navigationBarStyle);
        setIconContrast(window, view, statusBarIsDark, navigationBarIsDark);
    }

    static void setContrastEnforced(Window window, SystemBarStyle navigationBarStyle) {
        window.setStatusBarContrastEnforced(false);
        // Status-bar enforcement is always switched off; navigation-bar enforcement is on only
        // when the style's nightMode is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.getNightMode$activity_release() == 0);
    }
}
