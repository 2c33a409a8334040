/*
 * Gathers stdlib, Compose and navigation helpers behind plain static members. EMPTY_LIST is the
 * stdlib's shared empty list, typed raw. createLazy passes the mode through unchanged, so the mode
 * alone decides how concurrent first reads are guarded. packFloats returns TransformOrigin as its
 * packed long, which is how Java sees that value class. hierarchyOf yields the destination first,
 * then each parent outward.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Static holder of stdlib members (lazy(mode, initializer) and emptyList()), Compose's TransformOrigin
 * and navigation's NavDestination.hierarchy.
 */
public final class MiscUtils {
    public static final List EMPTY_LIST = EmptyList.INSTANCE;

    private MiscUtils() {
    }

    // lazy(mode, initializer)
    public static <T> Lazy<T> createLazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** TransformOrigin(pivotX, pivotY), packed. */
    public static long packFloats(float pivotX, float pivotY) {
        return androidx.compose.ui.graphics.TransformOriginKt.TransformOrigin(pivotX, pivotY);
    }

    /** NavDestination.hierarchy: the destination and its parents. */
    public static kotlin.sequences.Sequence<androidx.navigation.NavDestination> hierarchyOf(androidx.navigation.NavDestination destination) {
        return androidx.navigation.NavDestination.Companion.getHierarchy(destination);
    }
}
