package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * R8 name of kotlin.collections.EmptyList: EMPTY and INSTANCE are both its INSTANCE (emptyList();
 * the callers use INSTANCE as an empty list: the initial places state and the restored entries of
 * a navigation).
 */
public final class Unit2 {
    public static final List EMPTY = EmptyList.INSTANCE;
    public static final List INSTANCE = EmptyList.INSTANCE;

    private Unit2() {
    }
}
