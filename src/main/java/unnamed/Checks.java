/*
 * Throws IllegalStateException with the given message, so it never returns normally.
 */
package unnamed;

/**
 * The throw of a failed check(...): IllegalStateException with the message.
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
