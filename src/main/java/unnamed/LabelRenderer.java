package unnamed;

/**
 * Renders one label, handing the callback and continuation to the implementation.
 */
public interface LabelRenderer {
   Object render(String label, ChartDrawable callback, BaseContinuation continuation);
}
