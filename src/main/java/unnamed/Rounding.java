/*
 * Rounds a float to the nearest int with ties going up, so 2.5f gives 3 and -2.5f gives -2.
 */
package unnamed;

import kotlin.math.MathKt;

/**
 * Static holder of kotlin.math.MathKt: roundToInt.
 */
public final class Rounding {
    private Rounding() {
    }

    // roundToInt(float)
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
