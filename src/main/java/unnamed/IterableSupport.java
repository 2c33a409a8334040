/*
 * Returns the size when items is a Collection and defaultSize otherwise, so callers can presize a
 * list without iterating.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Static holder of kotlin.collections.CollectionsKt (Iterables.kt): collectionSizeOrDefault.
 */
public final class IterableSupport {
    private IterableSupport() {
    }

    // collectionSizeOrDefault
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
