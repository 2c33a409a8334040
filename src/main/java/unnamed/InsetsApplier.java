/*
 * Animation callback that shrinks window insets and animation bounds by the space between the
 * hosted content and its container's edges. Mode 0 treats the container as a Compose host view:
 * insets go to that view's own handler, and bounds are reduced by the root node's offset and by
 * the gap between the node's mapped corner and the root size. Any other mode treats the container
 * as an insets container view and measures its first child's gap on each side, clamped at zero.
 * Nothing changes when that container ignores insets or all four gaps are zero.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Insets animation callback that reduces insets and bounds by the space around the hosted content.
 */
public final class InsetsApplier extends InsetsAnimationCallback {
    public final ViewGroup container;

    /**
     * The superclass receives 1, and mode picks the branch in both overrides.
     */
    public InsetsApplier(ViewGroup container,int mode){
        super(1);
        this.mode=mode;
        this.container=container;
    }

    public final int mode;

    @Override
    public  final WindowInsetsData applyInsets(WindowInsetsData insets, List views) {

        // The default branch is written first but runs only for modes other than 0.
        switch (mode){

            default:
                final InsetsContainerView that = (InsetsContainerView) this.container;
                if (!that.ignoreInsets) {
                    final View content = that.getChildAt(0);
                    // Left and top gaps are the child's offsets; right and bottom gaps are the
                    // container size minus the child's far edge. Example: width 100 and child
                    // right edge 90 give a right gap of 10.
                    final int leftDiff = Math.max(0, content.getLeft());
                    final int topDiff = Math.max(0, content.getTop());
                    final int rightDiff = Math.max(0, that.getWidth() - content.getRight());
                    final int bottomDiff = Math.max(0, that.getHeight() - content.getBottom());

                    // The inset call is made only when at least one side has a gap; otherwise the
                    // same insets object is returned.
                    if (leftDiff != 0 || topDiff != 0 || rightDiff != 0 || bottomDiff != 0) {
                        insets = insets.impl.inset(leftDiff, topDiff, rightDiff, bottomDiff);
                    }
                }
                return insets;
            case 0:

                return (( ComposeHostView) container).handleInsets( insets);
        }
 }

    @Override
    public BoundsPair applyBounds(InsetsAnimation scope, BoundsPair be) {

        switch (mode){
            default:
                final InsetsContainerView that = (InsetsContainerView) this.container;
                if (!that.ignoreInsets) {
                    final View content = that.getChildAt(0);
                    final int leftDiff = Math.max(0, content.getLeft());
                    final int topDiff = Math.max(0, content.getTop());
                    final int rightDiff = Math.max(0, that.getWidth() - content.getRight());
                    final int bottomDiff = Math.max(0, that.getHeight() - content.getBottom());

                    if (leftDiff != 0 || topDiff != 0 || rightDiff != 0 || bottomDiff != 0) {
                        final InsetValues insets = InsetValues.of(leftDiff, topDiff, rightDiff, bottomDiff);

                        // Both bounds of the pair are reduced by the same four gaps, and the new
                        // pair is built with 19 as its first argument.
                        be = new BoundsPair(19, WindowInsetsData.insetValues(
                                (InsetValues)be.first, insets.left, insets.top, insets.right, insets.bottom),
                                WindowInsetsData.insetValues((InsetValues) be.second, insets.left, insets.top, insets.right, insets.bottom));
                    }
                }
                return be;

            case 0:

                ComposeHostView that1 = (ComposeHostView) this.container;
                NodeCoordinator node = that1.root.nodes.outer;
                 // When the node's tail is not attached, the bounds are returned unchanged.
                 if (node.tail.attached){

                     // positions and sizes are two ints packed in a long: high half x, low half y
                     final long tl = PackedOffsets.round(node.mapToRoot(0L));
                     // Left and top come from the node's origin mapped to root and rounded, then
                     // clamped at zero. Example: high half 12 and low half -3 give l=12 and t=0.
                     int l = (int) (tl >> 32);
                     int t = (int) (tl & 0xffffffffL);
                     l = l < 0 ? 0 : l;
                     t = t < 0 ? 0 : t;

                     final long shapeRbPos = CoordinateUtils.findRoot(node).packedSize();

                     int shapeRight = (int) (shapeRbPos >> 32);
                     int shapeBottom = (int) (shapeRbPos & 0xffffffffL);
                     final long nodeSize = node.measuredSize;
                     // The measured size's two int halves are converted to floats, and their bits
                     // are repacked as an offset, so mapping it to root gives the node's far
                     // corner in root coordinates.
                     final long size = PackedOffsets.round(node.mapToRoot((long) Float.floatToRawIntBits((int) (nodeSize >> 32)) << 32
                             | Float.floatToRawIntBits((int) (nodeSize & 0xffffffffL)) & 0xffffffffL));

                     // Right and bottom gaps are the root size minus the mapped corner, clamped at
                     // zero. Example: root width 400 and a mapped right edge of 380 give r=20.
                     int r = shapeRight - (int) (size >> 32);
                     int b = shapeBottom - (int) (size & 0xffffffffL);
                     r = r < 0 ? 0 : r;
                     b = b < 0 ? 0 : b;

                     if (l != 0 || t != 0 || r != 0 || b != 0) {

                         be = new BoundsPair(19, InsetMath.subtract((InsetValues)be.first, l, t, r, b),
                                 InsetMath.subtract((InsetValues)be.second, l, t, r, b));
                     }

                 }
                 return be;
        }

    }

}
