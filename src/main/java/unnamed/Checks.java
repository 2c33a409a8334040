package unnamed;

/**
 * R8 outline of a failed check(...): throws IllegalStateException with the message.
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
