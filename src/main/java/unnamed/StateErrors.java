/*
 * fail never returns normally, but Java sees void, so callers still need a return or throw after
 * it.
 */
package unnamed;

/**
 * The throw of the stdlib's error(message): throws IllegalStateException.
 */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
