package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** R8 holder of vector defaults: the default path fill type. */
public final class VectorDefaults {
    public static final int defaultFillType = VectorKt.getDefaultFillType();

    private VectorDefaults() {
    }
}
