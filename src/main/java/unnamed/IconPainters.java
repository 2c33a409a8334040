/*
 * Calls rememberVectorPainter with changed flags 0, so Compose compares the image itself instead
 * of trusting stability flags from the caller. The painter is remembered in the calling
 * composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

/**
 * Static holder: rememberVectorPainter for an icon.
 */
public final class IconPainters {
    private IconPainters() {
    }

    public static VectorPainter rememberPainter(ImageVector image, Composer composer) {
        return VectorPainterKt.rememberVectorPainter(image, composer, 0);
    }
}
