package unnamed;

import kotlin.ranges.RangesKt;

/**
 * R8 holder of kotlin.ranges.RangesKt: coerceAtMost.
 */
public final class DayRanges {
    private DayRanges() {
    }

    // coerceAtMost(int)
    public static int clamp(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
