package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * R8 holder of kotlin.LazyKt: lazy(mode, initializer).
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    // lazy(mode, initializer)
    public static <T> Lazy<T> lazyLocked(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
