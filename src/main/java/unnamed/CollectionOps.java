/*
 * Stateless forwarders from Java to Kotlin stdlib list functions. Each call goes straight through,
 * so empty input behaves exactly as it does in the stdlib.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Static holder of kotlin.collections.CollectionsKt functions used by SpectrumResampler; each member
 * hands over to the stdlib function named in its comment.
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    // average of floats
    public static double average(Iterable<Float> items) {
        // An empty Iterable gives NaN, not an exception.
        return CollectionsKt.averageOfFloat(items);
    }

    // first
    public static <T> T first(List<? extends T> list) {
        // Throws NoSuchElementException on an empty list, so callers must already know the list
        // holds at least one item; the same holds for last.
        return CollectionsKt.first(list);
    }

    // last
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    // maxOrNull of floats
    public static Float maxOrNull(Iterable<Float> items) {
        // Null only when the Iterable is empty, so a null result means there was no data.
        return CollectionsKt.maxOrNull(items);
    }

    // minOrNull of floats
    public static Float minOrNull(Iterable<Float> items) {
        return CollectionsKt.minOrNull(items);
    }

    // sortedWith
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        // The stdlib sort is stable, so items that the comparator treats as equal keep their input
        // order.
        return CollectionsKt.sortedWith(items, comparator);
    }

    // toList
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
