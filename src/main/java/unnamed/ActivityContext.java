/*
 * Exposes Compose's LocalContext as a static field, read once at class load, so Java callers can
 * look up the current Context inside a composition.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Static holder of compose-ui's LocalContext. */
public final class ActivityContext {
    public static final ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();

    private ActivityContext() {
    }
}
