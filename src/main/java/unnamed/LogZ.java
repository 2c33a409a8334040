/*
 * findSegment scans an hour's segments in list order. An exact level match wins; otherwise speed
 * is interpolated linearly and direction along the shorter arc.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import java.util.List;

/**
 * The wind-profile chart's scale helpers: altitude to y, the wind at an altitude between the levels
 * of an hour, and the selected point.
 */
public final class LogZ {
    private LogZ() {
    }

    public static float toY(float v, float min, float max, float h) {
        return ScaleUtils.scaleToY(v, min, max, h);
    }

    /**
     * The wind at level, interpolated between the two segments around it (direction the short way
     * round); null when level lies outside the segments' levels.
     */
    public static Segment findSegment(float level, List<Segment> segments) {
        for (int i = 0; i < segments.size(); i++) {
            Segment lower = segments.get(i);
            if (lower.level == level) {
                return lower;
            }
            if (i + 1 < segments.size()) {
                Segment upper = segments.get(i + 1);
                // The bracketing test accepts levels in either order, so ascending and descending
                // lists both work.
                if ((lower.level < level && level < upper.level) || (upper.level < level && level < lower.level)) {
                    // t is the fraction of the way from lower to upper. For example, levels 1000
                    // and 2000 with level 1250 give t 0.25.
                    float t = (level - lower.level) / (upper.level - lower.level);
                    // Java's float % keeps the sign, hence the +540 and the final -180, which give
                    // the signed shortest turn. For example, lower 350 and upper 10 give (-340 %
                    // 360 + 540) % 360 - 180 = 20. At t 0.5 the direction becomes (360 % 360 +
                    // 360) % 360 = 0.
                    float turn = ((upper.direction - lower.direction) % 360.0F + 540.0F) % 360.0F - 180.0F;
                    return new Segment(level, lower.speed + (upper.speed - lower.speed) * t, ((lower.direction + turn * t) % 360.0F + 360.0F) % 360.0F);
                }
            }
        }
        // An empty list, or a level beyond both ends, reaches here.
        return null;
    }

    public static Offset selectionOffset(MutableState state) {
        // The cast throws if the state holds anything other than an Offset.
        return (Offset) state.getValue();
    }
}
