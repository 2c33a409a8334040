/*
 * Captures the active node, the searched node, its sibling, the direction and the callback, and
 * reruns the sibling search when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The beyond-bounds lambda of the one-dimensional focus search: once the layout beyond the bounds
 * has been brought in, it searches again from the focused node.
 */
public final class FocusSearchAction implements Function1 {
    public final FocusNode active;
    public final FocusNode focusNode;
    public final FocusNode sibling;
    public final int direction;
    public final FocusCallback callback;
    public final int kind;

    public FocusSearchAction(FocusNode active, FocusNode focusNode, FocusNode sibling, int direction,
            FocusCallback callback, int kind) {
        this.active = active;
        this.focusNode = focusNode;
        this.sibling = sibling;
        this.direction = direction;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // Both nodes are captured at construction and compared by identity. When they are
        // different nodes, the search is skipped and true is returned without calling the
        // callback.
        if (active != focusNode) {
            return Boolean.TRUE;
        }
        return CurveUtils.searchSiblingFocus(focusNode, sibling, direction, callback);
    }
}
