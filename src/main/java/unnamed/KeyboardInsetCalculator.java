/*
 * Measures how much vertical room in the window's visible frame lies beside a laid-out element,
 * keeping padding clear at top and bottom, and stores that amount in scrollController as a height.
 * Each call reads fresh frame bounds and the current layout from stateHolder, then returns Unit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class KeyboardInsetCalculator implements Computation {
    public final ViewHolder viewHolder;
    public final int padding;
    public final Selection stateHolder;
    public final ScrollController scrollController;

    public KeyboardInsetCalculator(ViewHolder viewHolder, int padding,
                                   Selection stateHolder,
                                   ScrollController scrollController) {
        this.viewHolder = viewHolder;
        this.padding = padding;
        this.stateHolder = stateHolder;
        this.scrollController = scrollController;
    }

    @Override
    public Object updateHeight() {
        final View view = viewHolder.view;
        final Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);

        final int visibleTop = rect.top;
        final int visibleBottom = rect.bottom;
        final Layout layout = (Layout) stateHolder.getValue();

        final Bounds bounds;
        // A missing or not-ready layout uses Bounds.EMPTY instead of measuring.
        if (layout != null && layout.isReady()) {
            final long offset = layout.getLineOffset(0L);
            final long size = ConvertUtil.toLongSize(layout.getSize());
            bounds = UiUtils.toRect(offset, size);
        } else {
            bounds = Bounds.EMPTY;
        }

        final int padAmount = this.padding;
        final int topInset = visibleTop + padAmount;
        final int bottomInset = visibleBottom - padAmount;

        final float boundsTop = bounds.start;
        final float boundsBottom = bounds.end;
        final int result;

        // The overlap test uses the unpadded frame edges, while both gaps use the padded insets.
        // For example, a frame of 100..1100 with padding 20 gives insets 120 and 1080. Bounds
        // 400..600 overlap, so the gaps are 280 above and 480 below, and 480 wins. Bounds
        // 1200..1300 lie below the frame, so the whole padded span of 960 is used.
        if (boundsTop > visibleBottom || boundsBottom < visibleTop) {
            result = bottomInset - topInset;
        } else {
            final float topDiff = boundsTop - topInset;
            final float bottomDiff = bottomInset - boundsBottom;
            result = IconKt.roundToInt(Math.max(topDiff, bottomDiff));
        }

        // Clamped so that padding larger than the space, or an element covering both insets,
        // yields 0 rather than a negative height.
        final int height = Math.max(result, 0);
        scrollController.setHeight(height);
        return Unit.INSTANCE;
    }
}
