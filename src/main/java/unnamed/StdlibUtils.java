/*
 * Static pass-throughs to two Kotlin stdlib functions, so Java code can call them directly.
 */
package unnamed;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.math.MathKt;

/**
 * Static holder of stdlib functions; each member hands over to the stdlib function named in its
 * comment.
 */
public final class StdlibUtils {
    private StdlibUtils() {
    }

    // closeFinally(cause), the closing step of use {}
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        // Closes the resource; when cause is non-null, a failure while closing is added to cause
        // as suppressed instead of replacing it.
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    // roundToInt(float)
    public static int roundToInt(float value) {
        // Rounds ties up, for example 2.5f to 3, and throws on NaN.
        return MathKt.roundToInt(value);
    }
}
