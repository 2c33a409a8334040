package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;

/**
 * R8 holder of an outlined step (a - b) * t + c, the linear interpolation from c towards a by the
 * fraction t when b equals c; w is the end of withTransform/clipRect{}: restore the canvas and the
 * draw size.
 */
public final class u8 {
    private u8() {
    }

    public static float a(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    public static void w(DrawContext context, long size) {
        context.getCanvas().restore();
        ul0.setSize(context, size);
    }
}
