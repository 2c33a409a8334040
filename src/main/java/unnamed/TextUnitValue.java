/*
 * Holds a FloatValue and a long type code; both fields are final and set once.
 */
package unnamed;

/** Mirrors maplibre-compose's TextUnitCalculation: a float literal and its text-unit type. */
public final class TextUnitValue {
    public final FloatValue value;
    public final long type;

    public TextUnitValue(FloatValue value, long type) {
        this.value = value;
        this.type = type;
    }
}
