/*
 * Java entry points that unwrap the chart's stroke and dash wrappers and pass each call, with the
 * mask unchanged, to the draw scope adapter.
 */
package unnamed;

/**
 * Static holder of the DrawScope calls the Stüve chart (SkewTChart) makes, with Kotlin's
 * default-argument masks, on the draw scope adapter ChartDrawScope: drawRect, drawLine and
 * drawCircle; a stroke style comes as a StrokeSpec, a path effect as a DashEffectWrapper.
 */
public final class DrawScope {
    private DrawScope() {
    }

    public static void drawRectDefault(ChartDrawScope scope, long color, long topLeft, long size, float alpha, StrokeSpec style, int mask) {
        // A null StrokeSpec passes a null stroke; the mask bits alone decide which arguments take
        // defaults.
        ChartDrawScope.drawRect(scope, color, topLeft, size, alpha, style != null ? style.getStroke() : null, mask);
    }

    public static void drawLineDefault(ChartDrawScope scope, long color, long start, long end, float strokeWidth, int cap, DashEffectWrapper pathEffect, int mask) {
        // Only the wrapper's pathEffect field goes on; a null wrapper passes null.
        ChartDrawScope.drawLine(scope, color, start, end, strokeWidth, cap, pathEffect != null ? pathEffect.pathEffect : null, mask);
    }

    public static void drawCircleDefault(ChartDrawScope scope, long color, float radius, long center, StrokeSpec style, int mask) {
        ChartDrawScope.drawCircle(scope, color, radius, center, style != null ? style.getStroke() : null, mask);
    }
}
