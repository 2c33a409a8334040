package unnamed;

/**
 * The bindings an expression is substituted with.
 */
public interface Environment {
}
