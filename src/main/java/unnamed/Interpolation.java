/*
 * For a = 5, b = 1, t = 0.5 and c = 10 it returns (5 - 1) * 0.5 + 10 = 12.
 */
package unnamed;

/** Static holder of the step (a - b) * t + c: the linear remap used by the chart read-outs. */
public final class Interpolation {
    private Interpolation() {
    }

    public static float remap(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
