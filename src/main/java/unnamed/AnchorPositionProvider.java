/*
 * Places a popup against an anchor rectangle: centred horizontally but pulled back inside the
 * window, and above the anchor by margin unless that y is negative, then below it.
 */
package unnamed;

public final class AnchorPositionProvider implements PositionProvider {
    public final int margin;

    public AnchorPositionProvider(int margin) {
        this.margin = margin;
    }

    @Override
    public final long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        // Packed sizes hold width in the high 32 bits and height in the low; e.g. anchor left 100,
        // width 40, popup width 60 gives x = 100 + (-20)/2 = 90.
        int x = anchorBounds.left + ((anchorBounds.getWidth() - ((int)(popupContentSize >> 32))) / 2);
        if (x < 0) {
            x = anchorBounds.left;
        } else if ((int)(popupContentSize >> 32) + x > ((int)(windowSize >> 32))) {
            x = anchorBounds.right - ((int)(popupContentSize >> 32));
        }
        int yAbove = (anchorBounds.top - ((int)(popupContentSize & 0xffffffffL)) - margin);
        if (yAbove < 0) {
            yAbove = anchorBounds.bottom + margin;
        }
        return (((long)x)&-1L)<<32L | ((long)yAbove&4294967295L);
    }
}
