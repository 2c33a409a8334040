/*
 * A single packed colour constant, computed once through ColorFactory.color.
 */
package unnamed;

/** Static holder of Color constants, packed. */
public final class ColorValues {
    public static final long black = ColorFactory.color(0xFF000000L);

    private ColorValues() {
    }
}
