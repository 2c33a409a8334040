/*
 * Compares and names raw text-unit type values, which are kept as plain longs.
 */
package unnamed;

/** Static holder of compose-ui-unit TextUnitType helpers on the raw type value. */
public final class UnitTypes {
    private UnitTypes() {
    }

    // TextUnitType.equals
    public static boolean sameType(long first, long second) {
        return first == second;
    }

    // TextUnitType.toString
    public static String describe(long type) {
        // Only the three exact values get a name, so any other long, including one with value bits
        // still set, gives Invalid.
        if (type == 0L) {
            return "Unspecified";
        }
        if (type == 4294967296L) {
            return "Sp";
        }
        return type == 8589934592L ? "Em" : "Invalid";
    }
}
