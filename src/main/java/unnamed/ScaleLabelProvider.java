/*
 * Turns a pressure into a y coordinate by interpolating linearly in log pressure between the
 * scale's end and start pixels.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Maps a pressure (hPa) to its y on the Stüve chart's log-pressure axis, from minValue at startPx
 * to maxValue at endPx. Kinds 0 and 1 map alike.
 */
public final class ScaleLabelProvider implements Function1 {
    public final ChartScale scale;
    public final int kind;

    public ScaleLabelProvider(ChartScale scale, int kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pressure) {
        // Any Number is accepted and narrowed to float; an argument of any other type throws
        // ClassCastException.
        return pressureToY(scale, ((Number) pressure).floatValue());
    }

    static float pressureToY(ChartScale scale, float pressure) {
        float logMin = (float) Math.log(scale.minValue);
        // The fraction is 0 at minValue and 1 at maxValue. With minValue 100 and maxValue 1000,
        // 316 hPa gives about 0.5, since the log axis puts it halfway through that decade.
        return DrawContextUtils.interpolate(scale.endPx, scale.startPx, ((float) Math.log(pressure) - logMin) / ((float) Math.log(scale.maxValue) - logMin), scale.startPx);
    }
}
