/*
 * Lets Java call Kotlin's setOf with varargs, getting a read-only set that drops duplicates and
 * keeps first-seen order.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Static holder of kotlin.collections.SetsKt: setOf.
 */
public final class SetUtils {
    private SetUtils() {
    }

    // setOf(vararg elements)
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
