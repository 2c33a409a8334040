/*
 * Named colour constants for forecast themes. ColorFactory.color builds each one once at class
 * load from an unsigned 32-bit value held in a long.
 */
package unnamed;

public abstract class ForecastColors {
    /**
     * These literals exceed Integer.MAX_VALUE, which is why they are written as long literals.
     */
    public static final long sky   = ColorFactory.color(4283934454L);
    public static final long storm = ColorFactory.color(4279192705L);
    public static final long sun   = ColorFactory.color(4294095180L);
    public static final long rain  = ColorFactory.color(4292667631L);
    public static final long snow  = ColorFactory.color(4278854198L);
    public static final long fog   = ColorFactory.color(4288662003L);
    public static final long wind  = ColorFactory.color(4293514422L);
    public static final long frost = ColorFactory.color(4294704639L);
}
