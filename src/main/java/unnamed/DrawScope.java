package unnamed;

/**
 * R8 holder of the DrawScope calls the Stüve chart (SkewTChart) makes, with Kotlin's default-argument
 * masks, on the draw scope adapter ul0: drawRect, drawLine and drawCircle (ul0's Z, r0 and E); a
 * stroke style comes as a Shadow, a path effect as a DashEffectWrapper.
 */
public final class DrawScope {
    private DrawScope() {
    }

    public static void drawRectDefault(ul0 scope, long color, long topLeft, long size, float alpha, Shadow style, int mask) {
        ul0.Z(scope, color, topLeft, size, alpha, style != null ? style.getStroke() : null, mask);
    }

    public static void drawLineDefault(ul0 scope, long color, long start, long end, float strokeWidth, int cap, DashEffectWrapper pathEffect, int mask) {
        ul0.r0(scope, color, start, end, strokeWidth, cap, pathEffect != null ? pathEffect.pathEffect : null, mask);
    }

    public static void drawCircleDefault(ul0 scope, long color, float radius, long center, Shadow style, int mask) {
        ul0.E(scope, color, radius, center, style != null ? style.getStroke() : null, mask);
    }
}
