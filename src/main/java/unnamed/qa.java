package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

/** R8 holder of Canvas.nativeCanvas: a is the android.graphics.Canvas behind a Compose Canvas. */
public final class qa {
    private qa() {
    }

    public static android.graphics.Canvas a(Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
