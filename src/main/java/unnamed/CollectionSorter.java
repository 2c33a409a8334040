/*
 * Static forwarders to Kotlin stdlib functions for copying, indexed lookup, sorting and
 * truncating; copyToList and toList make the same call.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Static holder of kotlin.collections.CollectionsKt functions; each member hands over to the stdlib
 * function named in its comment.
 */
public final class CollectionSorter {
    private CollectionSorter() {
    }

    // toList
    public static <T> List<T> copyToList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    // getOrNull
    public static <T> T getOrNull(List<? extends T> list, int index) {
        // Gives null for any index outside 0..size-1, negative indexes included, instead of
        // throwing; for example, index 3 on a 3-element list gives null.
        return CollectionsKt.getOrNull(list, index);
    }

    // sortedWith
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    // take
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        // A count larger than the size returns every item; a negative count throws
        // IllegalArgumentException.
        return CollectionsKt.take(items, count);
    }

    // toList
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
