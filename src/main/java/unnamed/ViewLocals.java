/*
 * Exposes compose-ui's composition local for the hosting Android View as a constant that Java
 * composables can read.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Static holder of compose-ui's LocalView. */
public final class ViewLocals {
    public static final ProvidableCompositionLocal<View> view = AndroidCompositionLocals_androidKt.getLocalView();

    private ViewLocals() {
    }
}
