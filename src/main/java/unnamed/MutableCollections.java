/*
 * Swaps the argument order of the stdlib addAll. It returns true only if target changed, so adding
 * only elements a set already holds returns false.
 */
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * Static holder of kotlin.collections.CollectionsKt (MutableCollections.kt): addAll. The caller passes
 * the elements first and the collection they go into second.
 */
public final class MutableCollections {
    private MutableCollections() {
    }

    // target.addAll(elements)
    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> target) {
        return CollectionsKt.addAll(target, elements);
    }
}
