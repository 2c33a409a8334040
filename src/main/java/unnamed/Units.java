/*
 * Splits a packed text-unit long into its type bits and its float value, using masks only.
 */
package unnamed;

/**
 * Static holder of compose-ui-unit TextUnit helpers on the packed long: the unit type sits in bits
 * 32 to 39 (0 unspecified, 1L << 32 sp, 2L << 32 em), the float value in the low 32 bits.
 */
public final class Units {
    // TextUnitTypes: the type values Unspecified, Sp, Em
    public static final UnitTypes[] TYPES = new UnitTypes[0];

    private Units() {
    }

    // TextUnit.rawType
    public static long typeOf(long packed) {
        // The type bits are kept in place rather than shifted down, so the result compares
        // directly with the raw values that UnitTypes.describe names.
        return packed & 0xff00000000L;
    }

    // TextUnit.value
    public static float valueOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
