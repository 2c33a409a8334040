package unnamed;

/**
 * R8 outline of a failed check(...): throws IllegalStateException with the message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }
}
