/*
 * Caches the stdlib's empty read-only map once in a static field.
 */
package unnamed;

import java.util.Map;

/** The shared empty map MapUtils returns: the stdlib's emptyMap(). */
public final class EmptyMapping {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMapping() {
    }
}
