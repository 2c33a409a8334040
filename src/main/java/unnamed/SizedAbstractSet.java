package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * size() delegates to computeSize(), which each subclass must implement.
 */
public abstract class SizedAbstractSet extends AbstractSet implements Set, MappedMarker {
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
