/*
 * Shared arithmetic and string steps called by generated hashCode and toString code, plus two
 * drawing helpers: one ends a transformed draw by restoring the canvas and size, the other sets a
 * layout node's key hash. The hash steps chain, each call's result becoming the next call's acc.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;

/**
 * The steps of Kotlin's generated hashCode and toString: a hash step is (acc + hash(v)) * m, the
 * string steps append the parts in the order given; interpolate is the step (a - b) * t + c, the
 * linear interpolation from c towards a by the fraction t when b equals c; restore is the end of
 * withTransform/clipRect{}: restore the canvas and the draw size; applyKeyHash is the inline
 * Layout's key step.
 */
public final class DrawContextUtils {
    private DrawContextUtils() {
    }

    /**
     * Value 5, acc 0 and multiplier 31 give (0 + 5) * 31 = 155. Int overflow wraps silently, which
     * is acceptable for a hash.
     */
    public static int accumulateInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /**
     * A null Float appends "null", because StringBuilder.append(Object) writes that for null.
     */
    public static void appendBoxedFloats(StringBuilder sb, Float first, String label, Float second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }

    /**
     * getCanonicalName is null for anonymous and local classes, and "null" is then appended.
     */
    public static String appendCanonicalName(Class<?> type, StringBuilder sb) {
        return sb.append(type.getCanonicalName()).toString();
    }

    public static void appendFloats(StringBuilder sb, float first, String label, float second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }

    public static void appendNullableFloats(StringBuilder sb, Float first, String label, Float second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }

    /**
     * Float.hashCode uses the float's bits, so 0.0f and -0.0f hash differently although == treats
     * them as equal.
     */
    public static int combine(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int combineHash(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int hashFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    /**
     * Starts a new builder with start and returns it open for further appends.
     */
    public static StringBuilder startString(String start, float first, String label, float second, String nextLabel) {
        return new StringBuilder(start).append(first).append(label).append(second).append(nextLabel);
    }

    // Compose's inline Layout: remembers the composite key hash and sets it on the node
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value,
            kotlin.jvm.functions.Function2 setter) {
        // The remembered slot is updated first; apply queues setter, which runs later, when
        // changes are applied.
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static float interpolate(float a, float b, float t, float c) {
        // a 10, b 2, t 0.5 and c 2 give (10 - 2) * 0.5 + 2 = 6, halfway from 2 to 10.
        return (a - b) * t + c;
    }

    public static void restore(DrawContext context, long size) {
        // Needs a matching earlier canvas save. size is a packed Size and is set back after the
        // restore.
        context.getCanvas().restore();
        ChartDrawScope.setSize(context, size);
    }
}
