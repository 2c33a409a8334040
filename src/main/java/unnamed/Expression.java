package unnamed;

/**
 * A style expression of the map library's expression tree (made to compile for BooleanLiteral;
 * no job builds one): every expression here is already simplified.
 */
public interface Expression extends Simplified {
}
