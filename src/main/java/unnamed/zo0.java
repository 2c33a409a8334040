package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * R8 name of kotlin.collections.EmptyList: e is its INSTANCE (emptyList()).
 */
public final class zo0 {
    public static final List e = EmptyList.INSTANCE;

    private zo0() {
    }
}
