/*
 * Reads the point's pressure and temperature and passes them to the scale with temperature first.
 * The x comes back as the Function1's Object result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Maps a Point (pressure, temperature) to its x on the Stüve chart. Kinds 0 and 1 map alike. */
public final class LabelProvider implements Function1 {
    public final ChartScale scale;
    public final int kind;

    public LabelProvider(ChartScale scale, int kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Point point = (Point) value;
        return scale.xFor(point.temperature, point.pressure);
    }
}
