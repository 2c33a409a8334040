package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/**
 * R8 holder of kotlin.collections.CollectionsKt (Collections.kt, CollectionsJVM.kt) functions; each
 * member hands over to the stdlib function named in its comment. The list builder is the stdlib's
 * ListBuilder, which build() returns as the finished list.
 */
public final class pg1 {
    private pg1() {
    }

    // listOf(element)
    public static <T> List<T> C(T element) {
        return CollectionsKt.listOf(element);
    }

    // listOf(vararg elements); raw, as its callers cast it
    public static List D(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    // arrayListOf(vararg elements)
    public static <T> ArrayList<T> E(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    // build(builder)
    public static <E> ListBuilder<E> n(List<E> builder) {
        return (ListBuilder<E>) CollectionsKt.build(builder);
    }

    // createListBuilder()
    public static <E> ListBuilder<E> s() {
        return (ListBuilder<E>) CollectionsKt.<E>createListBuilder();
    }

    // throwIndexOverflow()
    public static void U() {
        CollectionsKt.throwIndexOverflow();
    }
}
