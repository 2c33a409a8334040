package unnamed;

import kotlin.math.MathKt;

/**
 * R8 holder of kotlin.math.MathKt: roundToInt.
 */
public final class Rounding {
    private Rounding() {
    }

    // roundToInt(float)
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
