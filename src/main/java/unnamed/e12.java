package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8 holder of foundation drawing pieces: a is Canvas(modifier, onDraw); W is Border.kt's
 * CornerRadius.shrink(value) on a packed corner radius (each radius less value, not below 0).
 */
public final class e12 {
    private e12() {
    }

    /** Canvas: onDraw gets the DrawScope in the adapter the chart drawers' lines name (ul0). */
    public static void a(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, (Function1<DrawScope, Unit>) scope -> {
            onDraw.invoke(new ul0(scope));
            return Unit.INSTANCE;
        }, composer, changed);
    }

    public static long W(float value, long radius) {
        return (long) Float.floatToRawIntBits(Math.max(0.0F, Float.intBitsToFloat((int) (radius >> 32)) - value)) << 32
                | Float.floatToRawIntBits(Math.max(0.0F, Float.intBitsToFloat((int) radius) - value)) & 0xffffffffL;
    }
}
