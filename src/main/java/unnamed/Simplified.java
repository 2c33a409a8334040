package unnamed;

/**
 * An expression that substitution and simplification give back.
 */
public interface Simplified {
}
