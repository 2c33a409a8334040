/*
 * Declares one operation that turns a CompositionContext into a result object.
 */
package unnamed;

public interface Transformer {
    Object transform(CompositionContext context);
}
