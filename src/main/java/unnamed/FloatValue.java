package unnamed;

/** Shape of maplibre-compose's FloatLiteral (a constant float expression) until the map stand-in has it. */
public final class FloatValue {
    public static final ValueFactory FACTORY = new ValueFactory(v -> new FloatValue((float) v));
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
