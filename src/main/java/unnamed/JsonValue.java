/*
 * Equality and hash depend only on the runtime class. Two objects of the same subclass therefore
 * compare equal and share a hash, whatever else they hold.
 */
package unnamed;

/**
 * A value of MapLibre Native's style expressions (Expression): what a plain value gives as its
 * value; equality by class.
 */
public abstract class JsonValue {
    // A plain expression with no operands gives an empty array.
    public Object getValue() {
        return new Object[0];
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
