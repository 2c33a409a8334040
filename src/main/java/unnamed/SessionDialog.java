/*
 * Holds the dialog entry point in Compose's Java calling form: the content arguments, then
 * composer, changed mask and defaults mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The composable ComposeLambda case 9 runs; it draws nothing. */
public final class SessionDialog {
    private SessionDialog() {
    }

    public static void show(SessionState state, String text, Modifier modifier, long color, Composer composer, int changed, int defaults) {
    }
}
