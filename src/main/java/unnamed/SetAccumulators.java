package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * R8 holder of kotlin.collections.SetsKt: build(builder), the end of buildSet {}.
 */
public final class SetAccumulators {
    private SetAccumulators() {
    }

    // build(builder)
    public static <E> Set<E> build(Set<E> builder) {
        return SetsKt.build(builder);
    }
}
