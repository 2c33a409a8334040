/*
 * Single-method contract for rendering a label with a callback, callable as a Kotlin suspend
 * function.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface LabelRenderer {
   Object render(String label, ChartDrawable callback, Continuation continuation);
}
