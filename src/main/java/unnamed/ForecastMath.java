/*
 * Static entry points for Java callers: one clamps an int to a range, the other computes one
 * hour's thermal forecast.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Static holder of a stdlib member (coerceIn) and of the app's thermal model (computeThermalForecast,
 * written in ThermalModel).
 */
public final class ForecastMath {
    private ForecastMath() {
    }

    // coerceIn(int)
    public static int coerceIn(int value, int minimum, int maximum) {
        // Throws IllegalArgumentException when minimum exceeds maximum. Clamping 12 to 0..10 gives
        // 10, and -3 gives 0.
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // the thermal model of one hour; null without a level above ground
    public static ThermalForecastResult computeThermalForecast(ThermalProfileInput input) {
        return ThermalModel.compute(input);
    }
}
