/*
 * x comes from scale.xFor using both temperature and pressure, y from pressure alone, and the two
 * floats are returned packed into one Long.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Maps a Point (pressure, temperature) of a Stüve curve to its packed screen Offset on the chart's
 * scale. The kinds (0..8, one per curve drawn) map alike.
 */
public final class LineStyleProvider implements Function1 {
    public final ChartScale scale;
    public final int kind;

    public LineStyleProvider(ChartScale scale, int kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Point point = (Point) value;
        float x = scale.xFor(point.temperature, point.pressure);
        float y = ScaleLabelProvider.pressureToY(scale, point.pressure);
        // x fills the high 32 bits; the mask stops a negative y's sign bits from overwriting x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
