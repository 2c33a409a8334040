package unnamed;

/**
 * A style expression of the map library's expression tree, as BooleanLiteral implements it
 * (nothing in the app builds one): every expression here is already simplified.
 */
public interface Expression extends Simplified {
}
