/*
 * Maps a chart value to a colour by blending linearly over an ordered list of stops. Both lists
 * are built once at class load, and colorAt reads whichever list a caller passes. The stops must
 * be in ascending order of value for the search to find the right pair.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;

/**
 * Colour scales of the charts: stops of (value, colour), read by colorAt with the raw value and
 * blended between the two stops around it. strengthStops spans thermal strength 0..5 m/s,
 * temperatureStops (the wind-profile chart's) wind speed 0..60 km/h.
 */
public final class ColorPalette {
    public static final List<Pair<Float, Long>> strengthStops = ListUtils.listOf(
            new Pair<>(0.0F, ColorFactory.color(0xFFFFF59DL)), new Pair<>(1.0F, ColorFactory.color(0xFFFFD54FL)), new Pair<>(2.0F, ColorFactory.color(0xFFFFA726L)),
            new Pair<>(3.0F, ColorFactory.color(0xFFFF7043L)), new Pair<>(4.0F, ColorFactory.color(0xFFE53935L)), new Pair<>(5.0F, ColorFactory.color(0xFF8E24AAL)));
    public static final List<Pair<Float, Long>> temperatureStops = ListUtils.listOf(
            new Pair<>(0.0F, ColorFactory.color(0xFFE3F2FDL)), new Pair<>(10.0F, ColorFactory.color(0xFF81D4FAL)), new Pair<>(20.0F, ColorFactory.color(0xFF4DB6ACL)),
            new Pair<>(30.0F, ColorFactory.color(0xFFFFF176L)), new Pair<>(40.0F, ColorFactory.color(0xFFFFB74DL)), new Pair<>(50.0F, ColorFactory.color(0xFFE57373L)),
            new Pair<>(60.0F, ColorFactory.color(0xFFAD1457L)));

    private ColorPalette() {
    }

    public static long colorAt(float value, List<Pair<Float, Long>> stops) {
        // An empty list throws IndexOutOfBoundsException here. Starting lower at the first stop
        // gives values at or below that stop its colour.
        Pair<Float, Long> lower = stops.get(0);
        for (Pair<Float, Long> stop : stops) {
            if (value <= stop.getFirst()) {
                float span = stop.getFirst() - lower.getFirst();
                // For 2.5 on strengthStops, stops 0 to 2 are passed over and stop 3 matches; the
                // span is 1, so a fraction of 0.5 blends stops 2 and 3 halfway. A value of 0 or
                // less matches stop 0 with a span of 0 and returns its colour without blending.
                return span <= 0.0F ? stop.getSecond() : ColorFactory.lerp(lower.getSecond(), stop.getSecond(), (value - lower.getFirst()) / span);
            }
            lower = stop;
        }
        // Reached only when the value is above every stop; for example, 7 on strengthStops gives
        // the last colour.
        return lower.getSecond();
    }
}
