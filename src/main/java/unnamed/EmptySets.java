package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

/**
 * R8 name of kotlin.collections.EmptySet: EMPTY is its INSTANCE (emptySet()).
 */
public final class EmptySets {
    public static final Set EMPTY = EmptySet.INSTANCE;

    private EmptySets() {
    }
}
