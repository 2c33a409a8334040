package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Shape of the composable ComposeLambda case 9 runs (no job reaches it; its body is not in the code). */
public final class SessionDialog {
    private SessionDialog() {
    }

    public static void show(SessionState state, String text, Modifier modifier, long color, Composer composer, int changed, int defaults) {
    }
}
