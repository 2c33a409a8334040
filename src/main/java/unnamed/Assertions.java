/*
 * Throws an IllegalStateException with the given message, so a call to fail never returns.
 */
package unnamed;

/** Static holder of compose-ui's throwIllegalStateException. */
public final class Assertions {
    private Assertions() {
    }

    // throwIllegalStateException
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
