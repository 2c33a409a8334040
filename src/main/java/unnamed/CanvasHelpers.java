/*
 * Answers two focus queries on a FocusNode: which child currently holds or passes on focus, and
 * whether a node is attached.
 */
package unnamed;

/**
 * Static holder of compose-ui focus helpers used by the one-dimensional focus search: the focused
 * child of an ActiveParent, and whether a node can take part.
 */
public final class CanvasHelpers {
    private CanvasHelpers() {
    }

    // FocusTraversal activeChild: the first direct focus child that is Active, ActiveParent or Captured
    public static FocusNode activeChild(FocusNode node) {
        // Follows the single child link from node to node, so only the chain below this node is
        // searched; the first FocusNode that is not Inactive is returned, and null if there is
        // none.
        for (ModifierNode child = node.child; child != null; child = child.child) {
            if (child instanceof FocusNode && ((FocusNode) child).getFocusStatus() != FocusStatus.Inactive) {
                return (FocusNode) child;
            }
        }
        return null;
    }

    // isEligibleForFocusSearch: attached nodes only
    public static boolean isEligible(FocusNode node) {
        return node.node.isAttached;
    }
}
