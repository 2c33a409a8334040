/*
 * Returns the platform canvas behind a Compose Canvas, for drawing calls that Compose's own Canvas
 * lacks, such as text.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

/** Static holder of Canvas.nativeCanvas: the android.graphics.Canvas behind a Compose Canvas. */
public final class CanvasAccess {
    private CanvasAccess() {
    }

    public static android.graphics.Canvas nativeCanvas(Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
