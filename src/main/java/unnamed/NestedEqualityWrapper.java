/*
 * Equality wrapper that matches only other NestedEqualityWrapper instances the parent also finds
 * equal. It scales the parent hash by 961 (31 times 31), so equal objects still get equal hashes.
 */
package unnamed;

public final class NestedEqualityWrapper extends EqualityWrapper {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NestedEqualityWrapper && super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 961;
    }

    public NestedEqualityWrapper(WrappedValue inner) {
        super(inner);
    }
}
