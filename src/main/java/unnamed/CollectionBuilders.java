/*
 * Lets Java code build a list in place and read list indices through the Kotlin standard library.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/**
 * Static holder of kotlin.collections.CollectionsKt list functions; each member hands over to the
 * stdlib function named in its comment. build() returns the builder as the finished list.
 */
public final class CollectionBuilders {
    private CollectionBuilders() {
    }

    // build(builder)
    public static <E> ListBuilder<E> build(List<E> builder) {
        // The builder must come from createListBuilder. After build, elements can no longer be
        // added to it.
        return (ListBuilder<E>) CollectionsKt.build(builder);
    }

    // createListBuilder()
    public static <E> ListBuilder<E> createListBuilder() {
        return (ListBuilder<E>) CollectionsKt.<E>createListBuilder();
    }

    // lastIndex
    public static int lastIndex(List<?> list) {
        // The value is size minus 1, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }

    // throwIndexOverflow()
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
