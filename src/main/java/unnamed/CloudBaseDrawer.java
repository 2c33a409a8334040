package unnamed;

import kotlin.Unit;

/**
 * The content is drawn first, then the brush-painted shape on top of it.
 */
public final class CloudBaseDrawer implements ChartDrawable {

	public final boolean clipEnabled;

	public final PaintBrush brush;

	public final long cornerSize;

	public final float threshold;

	public final float inset;

	public final long center;

	public final long cornerOffset;

	public final StrokeStyle shape;

	public CloudBaseDrawer(
		boolean clipEnabled,
		SolidPaintBrush brush,
		long cornerSize,
		float threshold,
		float inset,
		long center,
		long cornerOffset,
		StrokeStyle shape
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
		DrawingScope scope = (DrawingScope) obj;
		scope.drawContent();
		CanvasScope canvas = scope.canvas;
		boolean clip = this.clipEnabled;
		PaintBrush paintBrush = this.brush;
		long size = this.cornerSize;
		// When clipping is enabled, the shape is drawn at full cornerSize with no clip applied.
		if (clip) {
			ul0.G(scope, paintBrush, 0L, 0L, size, null, 246);
		} else {
			float limit = this.threshold;
			// The width is the float stored in the high 32 bits of cornerSize. Widths below
			// threshold are drawn inside a clip inset from every canvas edge. For example, a 200
			// by 100 canvas with inset 8 clips to (8, 8) through (192, 92).
			if (Float.intBitsToFloat((int) (size >> 32)) < limit) {
				// Clip to the inset bounds, then draw the full shape inside them
				float width = Float.intBitsToFloat((int) (canvas.size() >> 32));
				float insetValue = this.inset;
				float right = width - insetValue;
				float bottom = Float.intBitsToFloat((int) (canvas.size() & 4294967295L)) - insetValue;
				mn drawContext = canvas.context;
				long H = drawContext.H();
				drawContext.B().l();
				try {
					((vd) drawContext.f).D(insetValue, insetValue, right, bottom, 0);
					ul0.G(scope, paintBrush, 0L, 0L, size, null, 246);
				} finally {
					// The restore sits in finally so the clip is undone even if drawing throws.
					DrawContextUtils.restore(drawContext, H);
				}
			} else {
				long shrunk = e12.W(limit, size);
				ul0.G(scope, paintBrush, this.center, this.cornerOffset, shrunk, this.shape, 208);
			}
		}
		return Unit.INSTANCE;
	}
}
