package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * R8 holder of kotlin.collections.MapsKt functions; each member hands over to the stdlib function
 * named in its comment.
 */
public final class y12 {
    private y12() {
    }

    // mapCapacity
    public static int T(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    // mapOf(vararg pairs)
    public static Map U(FloatPair... pairs) {
        return MapUtils.mapOf(pairs);
    }

    // toMap(pairs)
    public static <K, V> Map<K, V> V(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
