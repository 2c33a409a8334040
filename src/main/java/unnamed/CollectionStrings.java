/*
 * A single forwarder that rebuilds stdlib joinToString's defaults from a bit mask.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static holder of kotlin.collections.CollectionsKt: joinToString with defaults. Bits 2, 4 and 32 of
 * mask give prefix, postfix and transform their defaults; limit and truncated always have theirs.
 */
public final class CollectionStrings {
    private CollectionStrings() {
    }

    // joinToString(separator, prefix, postfix, limit = -1, truncated = "...", transform)
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // With mask 34, bits 2 and 32 are set, so the prefix becomes empty, the postfix is kept
        // and transform becomes null; each item's own string form is then joined, with no limit.
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
