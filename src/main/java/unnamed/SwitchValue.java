/*
 * Holds one of two shared boolean constants. The private constructor makes TRUE_VALUE and
 * FALSE_VALUE the only instances.
 */
package unnamed;

/** Mirrors maplibre-compose's BooleanLiteral (a constant boolean expression). */
public final class SwitchValue {
    public static final SwitchValue TRUE_VALUE = new SwitchValue(true);
    public static final SwitchValue FALSE_VALUE = new SwitchValue(false);
    public final boolean value;

    private SwitchValue(boolean value) {
        this.value = value;
    }
}
