/*
 * Exposes material3's typography composition local as a constant, read once when the class
 * initialises, so Java code can read it.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Static holder of material3's LocalTypography. */
public final class TypographyLocal {
    public static final ProvidableCompositionLocal<Typography> KEY = TypographyKt.getLocalTypography();

    private TypographyLocal() {
    }
}
