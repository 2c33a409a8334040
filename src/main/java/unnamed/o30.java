package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * R8 holder of kotlin.collections.CollectionsKt (_Collections.kt) functions; each member hands
 * over to the stdlib function named in its comment.
 */
public final class o30 {
    private o30() {
    }

    // distinct
    public static <T> List<T> k0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    // filterNotNull
    public static <T> List<T> l0(Iterable<? extends T> items) {
        return CollectionsKt.filterNotNull(items);
    }

    // first
    public static <T> T n0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    // firstOrNull
    public static <T> T o0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    // last
    public static <T> T u0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    // lastOrNull
    public static <T> T v0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    // maxOrNull of floats
    public static Float x0(Iterable<Float> items) {
        return CollectionsKt.maxOrNull(items);
    }

    // minOrNull of floats
    public static Float y0(Iterable<Float> items) {
        return CollectionsKt.minOrNull(items);
    }

    // plus(elements)
    public static <T> List<T> z0(Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }

    // plus(element)
    public static <T> List<T> A0(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    // sortedWith
    public static <T> List<T> D0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
