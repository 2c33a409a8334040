package unnamed;

import kotlin.ranges.RangesKt;

/**
 * R8 holder of kotlin.ranges.RangesKt: coerceIn.
 */
public final class IntRanges {
    private IntRanges() {
    }

    // coerceIn(int)
    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
