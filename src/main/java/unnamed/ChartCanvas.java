/*
 * Lets Java chart code open a Compose Canvas that hands its drawers a ChartDrawScope, and shrink a
 * packed corner radius.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Foundation's drawing pieces for the charts: Canvas(modifier, onDraw), and Border.kt's
 * CornerRadius.shrink(value) on a packed corner radius (each radius less value, not below 0).
 */
public final class ChartCanvas {
    private ChartCanvas() {
    }

    /** Canvas: onDraw gets the DrawScope in the charts' adapter, ChartDrawScope. */
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        // Every draw pass wraps the current DrawScope in a new ChartDrawScope before running
        // onDraw. The lambda returns Unit, which Canvas's draw function needs.
        CanvasKt.Canvas(modifier, scope -> {
            onDraw.invoke(new ChartDrawScope(scope));
            return Unit.INSTANCE;
        }, composer, changed);
    }

    public static long shrinkCornerRadius(float value, long radius) {
        // The high half holds the x radius and the low half the y radius, as float bits. Each is
        // reduced by value and clamped at 0. For example, (8, 3) less 4 gives (4, 0). The mask
        // keeps the low half's sign extension out of the high half.
        return (long) Float.floatToRawIntBits(Math.max(0.0F, Float.intBitsToFloat((int) (radius >> 32)) - value)) << 32
                | Float.floatToRawIntBits(Math.max(0.0F, Float.intBitsToFloat((int) radius) - value)) & 0xffffffffL;
    }
}
