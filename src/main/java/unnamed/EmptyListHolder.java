/*
 * Exposes the stdlib's shared empty list as a static field for Java callers.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * kotlin.collections.EmptyList: INSTANCE is its INSTANCE (emptyList()).
 */
public final class EmptyListHolder {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }
}
