/*
 * Value holder for a node considered for scroll capture, keeping its depth, viewport bounds and
 * layout coordinates.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final NodeCoordinates coordinates;
    public final int depth;
    public final BoundsRect viewportBounds;
    public final CaptureNode node;

    public ScrollCaptureCandidate(CaptureNode captureNode, int i, BoundsRect boundsRect, NodeCoordinates nodeCoordinates) {
        this.node = captureNode;
        this.depth = i;
        this.viewportBounds = boundsRect;
        this.coordinates = nodeCoordinates;
    }

    @Override
    public String toString() {
        // The viewport bounds are printed under the label viewportBoundsInWindow, not under the
        // field name.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
