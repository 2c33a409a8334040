/*
 * Reads Compose's default path fill type once, when the class initialises, and exposes it as an
 * int constant.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** Static holder of vector defaults: the default path fill type. */
public final class VectorDefaults {
    public static final int defaultFillType = VectorKt.getDefaultFillType();

    private VectorDefaults() {
    }
}
