/*
 * Shares one read-only empty list; its mutators throw UnsupportedOperationException, so callers
 * must copy before adding.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * kotlin.collections.EmptyList: DEFAULT_LIST is its INSTANCE (emptyList()).
 */
public final class SharedLists {
    public static final List DEFAULT_LIST = EmptyList.INSTANCE;

    private SharedLists() {
    }
}
