/*
 * Two names for the same stdlib call. Both return the size of a Collection, or defaultSize for an
 * iterable that is not one; for example, a three-element list with default 10 gives 3.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Static holder of kotlin.collections.CollectionsKt (Iterables.kt): collectionSizeOrDefault.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    // collectionSizeOrDefault
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    // collectionSizeOrDefault
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
