package unnamed;

import kotlin.ranges.RangesKt;

/**
 * R8 holder of kotlin.ranges.RangesKt functions (the stdlib part of it; un1.j and un1.m stand for
 * other libraries and are not here yet).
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
