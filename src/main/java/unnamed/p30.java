package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * R8 holder of kotlin.collections.CollectionsKt (Iterables.kt): collectionSizeOrDefault.
 */
public final class p30 {
    private p30() {
    }

    // collectionSizeOrDefault
    public static int b0(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
