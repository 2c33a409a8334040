/*
 * Gives Java a fixed-size List view backed by the array, so writes through either one show in the
 * other.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Static holder of kotlin.collections.ArraysKt: asList.
 */
public final class ArrayLists {
    private ArrayLists() {
    }

    // asList
    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
