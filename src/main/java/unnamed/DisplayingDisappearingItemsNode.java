/*
 * Draw node bound to an ItemAnimator. Attaching only checks that the animator is set; detaching
 * resets it and clears its host; drawing passes on to the node's content. Two nodes are equal when
 * their animators compare equal through ColorFactory.areEqual, and the hash is taken from the
 * animator.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends BaseNode implements DrawNode {
    public ItemAnimator animator;

    @Override
    public final void onAttach() {
        // getClass() serves as a null check, so attaching with no animator assigned throws
        // NullPointerException.
        this.animator.getClass();
    }

    @Override
    public final void onDetach() {
        ItemAnimator itemAnimator = this.animator;
        itemAnimator.reset();
        // host is cleared only after reset, leaving the animator with no host once this node is
        // gone.
        itemAnimator.host = null;
    }

    @Override
    public final void draw(DrawingScope scope) {
        ArrayList items = (ArrayList) this.animator.disappearingItems;
        if (items.size() > 0) {
            DrawContextUtils.requireItem(items.get(0));
            throw null;
        }
        scope.drawContent();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DisplayingDisappearingItemsNode) {
            DisplayingDisappearingItemsNode displayingDisappearingItemsNode = (DisplayingDisappearingItemsNode) other;
            if (ColorFactory.areEqual(this.animator, displayingDisappearingItemsNode.animator)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }
}
