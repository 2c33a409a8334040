/*
 * FACTORY builds a FloatValue by casting whatever it receives to float; the value is fixed from
 * then on.
 */
package unnamed;

/** Mirrors maplibre-compose's FloatLiteral (a constant float expression); CanvasKt.drawChart hands its value on as a DpLiteral. */
public final class FloatValue {
    public static final ValueFactory FACTORY = new ValueFactory(v -> new FloatValue((float) v));
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
