package unnamed;

/** Shape of maplibre-compose's ColorLiteral (a constant colour, packed) until the map stand-in has it. */
public final class ColorValue {
    public static final ColorValue BLACK = new ColorValue(ColorAlpha.BLACK);
    public static final ColorValue WHITE = new ColorValue(ColorAlpha.WHITE);
    public static final ColorValue TRANSPARENT = new ColorValue(ColorAlpha.TRANSPARENT);
    public final long color;

    public ColorValue(long color) {
        this.color = color;
    }
}
