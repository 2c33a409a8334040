/*
 * Another static alias of the same stdlib empty list, under the name EMPTY.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * kotlin.collections.EmptyList: EMPTY is its INSTANCE (emptyList()).
 */
public final class EmptyLists {
    public static final List EMPTY = EmptyList.INSTANCE;

    private EmptyLists() {
    }
}
