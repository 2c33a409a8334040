package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * R8 holder of a CompositionLocal: LocalView, the Android view that hosts the composition.
 */
public final class ViewHolder {
    public static final ProvidableCompositionLocal localView = AndroidCompositionLocals_androidKt.getLocalView();

    private ViewHolder() {
    }
}
