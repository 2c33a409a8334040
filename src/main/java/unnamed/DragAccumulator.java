/*
 * A mutable float box, so that a lambda can add up scroll deltas across calls.
 */
package unnamed;

/** foundation's animateScrollBy running total, as ComposeLambda case 15 keeps it. */
public final class DragAccumulator {
    public float total;
}
