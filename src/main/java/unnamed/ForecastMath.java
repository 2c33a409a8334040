package unnamed;

import kotlin.ranges.RangesKt;

/**
 * R8 holder; here is its stdlib member (coerceIn). The thermal model it also holds
 * (computeThermalForecast) is the app's and not here yet.
 */
public final class ForecastMath {
    private ForecastMath() {
    }

    // coerceIn(int)
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
