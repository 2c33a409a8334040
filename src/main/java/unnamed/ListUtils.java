/*
 * Java-callable wrappers over the Kotlin collection functions; every call hands its arguments
 * straight over and adds nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Static holder of kotlin.collections.CollectionsKt functions; each member hands over to the stdlib
 * function named in its comment.
 */
public final class ListUtils {
    private ListUtils() {
    }

    // arrayListOf(vararg elements)
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    // getOrNull
    public static <T> T getOrNull(List<? extends T> list, int index) {
        // Gives null for a negative index or one at or past the size, which is how
        // LaunchSiteMappers treats a short coordinate list.
        return CollectionsKt.getOrNull(list, index);
    }

    // lastOrNull
    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    // listOf(vararg elements)
    public static <T> List<T> listOf(T... elements) {
        // With no arguments this gives Kotlin's empty list, which is read-only.
        return CollectionsKt.listOf(elements);
    }

    // listOf(element)
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    // throwIndexOverflow()
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
