/*
 * Exposes the composition local as a static field, fetched once when the class initializes;
 * reading its current value still needs a Composer.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** Static holder of compose-ui's LocalDensity. */
public final class LocalDensity {
    public static final ProvidableCompositionLocal<Density> density = CompositionLocalsKt.getLocalDensity();

    private LocalDensity() {
    }
}
