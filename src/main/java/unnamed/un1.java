package unnamed;

import kotlin.ranges.RangesKt;

/**
 * R8 holder of kotlin.ranges.RangesKt functions: coerceIn of a float and of an int.
 */
public final class un1 {
    private un1() {
    }

    // coerceIn(float)
    public static float p(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // coerceIn(int)
    public static int q(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
