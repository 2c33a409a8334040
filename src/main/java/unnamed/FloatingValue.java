/*
 * Same shape as FloatValue: FACTORY wraps a lambda that casts its input to float and keeps the
 * result as the immutable value.
 */
package unnamed;

/** Mirrors maplibre-compose's DpLiteral (a constant dp expression); only its FACTORY is read (CurveUtils.toFloatValue, which builds a DpLiteral). */
public final class FloatingValue {
    public static final ValueFactory FACTORY = new ValueFactory(v -> new FloatingValue((float) v));
    public final float value;

    public FloatingValue(float value) {
        this.value = value;
    }
}
