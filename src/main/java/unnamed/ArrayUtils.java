/*
 * Gives Java two array-to-list conversions from the Kotlin standard library.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Static holder of kotlin.collections.ArraysKt functions; each member hands over to the stdlib
 * function named in its comment.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    // filterNotNull; the result is always an ArrayList
    public static <T> ArrayList<T> filterNotNull(T[] elements) {
        // The cast holds because the stdlib builds the result in an ArrayList; nulls are dropped
        // and order is kept.
        return (ArrayList<T>) ArraysKt.filterNotNull(elements);
    }

    // toList
    public static <T> List<T> toList(T[] elements) {
        // Returns a separate list, so later writes to the array don't show in it.
        return ArraysKt.toList(elements);
    }
}
