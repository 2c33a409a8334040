/*
 * Draws the node's own content first, then a rounded-rectangle overlay painted with the stored
 * brush, picking one of three paths on each call. With clipEnabled the rectangle is drawn
 * directly. Otherwise the first float packed in cornerSize is compared with threshold. Below it,
 * drawing is clipped to the scope bounds shrunk by inset on every side. At or above it, the size
 * is shrunk by threshold and drawn with the stored center, cornerOffset and stroke.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Unit;

public final class CloudBaseDrawer implements ChartDrawable {

	public final boolean clipEnabled;

	public final Brush brush;

	public final long cornerSize;

	public final float threshold;

	public final float inset;

	public final long center;

	public final long cornerOffset;

	public final Stroke shape;

	public CloudBaseDrawer(
		boolean clipEnabled,
		Brush brush,
		long cornerSize,
		float threshold,
		float inset,
		long center,
		long cornerOffset,
		Stroke shape
	) {
		this.clipEnabled = clipEnabled;
		this.brush = brush;
		this.cornerSize = cornerSize;
		this.threshold = threshold;
		this.inset = inset;
		this.center = center;
		this.cornerOffset = cornerOffset;
		this.shape = shape;
	}

	@Override
	public final Object invoke(Object obj) {
		ContentDrawScope scope = (ContentDrawScope) obj;
		scope.drawContent();
		boolean clip = this.clipEnabled;
		Brush paintBrush = this.brush;
		long size = this.cornerSize;
		if (clip) {
			ChartDrawScope.drawRoundRect(scope, paintBrush, 0L, 0L, size, null, 246);
		} else {
			float limit = this.threshold;
			// The high 32 bits of the packed long hold its first float. For example, if that float
			// is 8 and threshold is 12, the clipped path runs; at 12 or more, the shrunk path
			// runs.
			if (Float.intBitsToFloat((int) (size >> 32)) < limit) {
				// Clip to the inset bounds, then draw the full shape inside them
				float width = Float.intBitsToFloat((int) (ChartDrawScope.getSize(scope) >> 32));
				float insetValue = this.inset;
				// Width sits in the high 32 bits of the scope size and height in the low 32. For a
				// 200×100 scope with inset 4, the clip is left 4, top 4, right 196, bottom 96.
				float right = width - insetValue;
				float bottom = Float.intBitsToFloat((int) (ChartDrawScope.getSize(scope) & 4294967295L)) - insetValue;
				DrawContext drawContext = scope.getDrawContext();
				long H = ChartDrawScope.getSize(drawContext);
				// The canvas is saved before clipping and the restore runs in finally, so the clip
				// is undone even if drawRoundRect throws.
				drawContext.getCanvas().save();
				try {
					ChartDrawScope.clipRect(drawContext.getTransform(), insetValue, insetValue, right, bottom, 0);
					ChartDrawScope.drawRoundRect(scope, paintBrush, 0L, 0L, size, null, 246);
				} finally {
					DrawContextUtils.restore(drawContext, H);
				}
			} else {
				// This path draws with shrinkCornerRadius's result, which is computed from
				// threshold and the packed size, rather than with cornerSize itself.
				long shrunk = ChartCanvas.shrinkCornerRadius(limit, size);
				ChartDrawScope.drawRoundRect(scope, paintBrush, this.center, this.cornerOffset, shrunk, this.shape, 208);
			}
		}
		return UnitResult.INSTANCE;
	}
}
