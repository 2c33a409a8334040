/*
 * Throws IllegalArgumentException with the given message; fail never returns normally, so callers
 * use it as a failed check.
 */
package unnamed;

/** Static holder of compose-ui-unit's throwIllegalArgumentException. */
public final class UnitChecks {
    private UnitChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
