/*
 * Reads three platform composition locals once, when the class loads, and keeps them as statics.
 * Java code can then pass them to consume on a composer or provide values for them.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.unit.Density;

/** Static holder of compose-ui platform locals: LocalCursorBlinkEnabled, LocalWindowInfo, LocalDensity. */
public final class CompositionLocals {
    /**
     * Holds the cursor-blink local; its Boolean tells text fields whether the cursor blinks.
     */
    public static final ProvidableCompositionLocal<Boolean> booleanSetting = CompositionLocalsKt.getLocalCursorBlinkEnabled();
    public static final ProvidableCompositionLocal<WindowInfo> windowInfo = CompositionLocalsKt.getLocalWindowInfo();
    public static final ProvidableCompositionLocal<Density> density = CompositionLocalsKt.getLocalDensity();

    private CompositionLocals() {
    }
}
