/*
 * Both methods are empty, so callers can invoke setUp and adjustLayout on any Android version
 * without checking it first; newer strategies subclass this and override one or both.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

/** Edge to edge below Android 8: the window is left as it is. */
public class EdgeToEdgeBaseImpl implements EdgeToEdgeImpl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    @Override
    public void adjustLayout(Window window) {
    }
}
