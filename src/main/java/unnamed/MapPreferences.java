package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

/**
 * R8 holder of a CompositionLocal: LocalInspectionMode (true in layout previews).
 */
public final class MapPreferences {
    public static final ProvidableCompositionLocal inspectionMode = InspectionModeKt.getLocalInspectionMode();

    private MapPreferences() {
    }
}
