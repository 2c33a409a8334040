/*
 * Exposes Kotlin's range helpers as plain static Java methods: clamping floats and doubles,
 * building a half-open int range, and capping an int.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Static holder of kotlin.ranges.RangesKt functions. Each member hands over to the stdlib function
 * named in its comment.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    // coerceIn(float)
    public static float coerceIn(float value, float minimum, float maximum) {
        // Clamps the value into minimum..maximum, so coerceIn(5f, 0f, 3f) gives 3f; the stdlib
        // throws IllegalArgumentException when minimum exceeds maximum.
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // coerceIn(double)
    public static double coerceIn(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // until
    public static IntRange until(int start, int end) {
        // The range leaves out end: until(0, 3) covers 0, 1 and 2, and until(3, 3) is empty.
        return RangesKt.until(start, end);
    }

    // coerceAtMost(int)
    public static int limitFor(int value, int maximum) {
        // Returns the smaller of the two, so limitFor(7, 5) is 5; there is no lower bound.
        return RangesKt.coerceAtMost(value, maximum);
    }
}
