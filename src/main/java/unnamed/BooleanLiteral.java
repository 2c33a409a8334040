/*
 * Leaf Expression node for a boolean constant. substitute and simplify return the node itself,
 * since there is nothing to replace or reduce. Equality is by value, so new BooleanLiteral(true)
 * equals TRUE, and hashCode follows Boolean.hashCode: 1231 for true, 1237 for false.
 */
package unnamed;

public final class BooleanLiteral implements Expression {
    public static final BooleanLiteral TRUE = new BooleanLiteral(true);
    public static final BooleanLiteral FALSE = new BooleanLiteral(false);
    public final boolean value;

    public BooleanLiteral(boolean value) {
        this.value = value;
    }

    public final Simplified substitute(Environment environment) {
        return this;
    }

    public final Simplified simplify() {
        return this;
    }

    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BooleanLiteral) {
                BooleanLiteral other = (BooleanLiteral) obj;
                if (this.value == other.value) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    public final String toString() {
        return "BooleanLiteral(value=" + this.value + ")";
    }
}
