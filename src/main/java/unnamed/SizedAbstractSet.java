/*
 * Abstract mutable set whose size() always delegates to the subclass's computeSize; the int
 * constructor discards its argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMutableSet;

public abstract class SizedAbstractSet extends AbstractSet implements Set, KMutableSet {
    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public SizedAbstractSet() {
    }

    public SizedAbstractSet(int ignored) {
    }
}
