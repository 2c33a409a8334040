package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * R8 name of kotlin.comparisons.ReverseOrderComparator: g is its INSTANCE (reverseOrder()).
 */
public final class ma2 {
    public static final Comparator g = ComparisonsKt.reverseOrder();

    private ma2() {
    }
}
