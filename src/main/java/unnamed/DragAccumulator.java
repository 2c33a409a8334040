package unnamed;

/** Shape of foundation's animateScrollBy running total (ComposeLambda case 15; no job reaches it). */
public final class DragAccumulator {
    public float total;
}
