/*
 * Each method throws at once and never returns normally, although all are declared void.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for library and stdlib code: failed require (IllegalArgumentException), failed
 * check/error (IllegalStateException), an exception wrapped with a message, and an
 * exhaustive `when` that matched no branch.
 */
public final class Errors {
    private Errors() {
    }

    // error(message)
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    // throw RuntimeException(message, cause)
    public static void rethrowWithMessage(String message, Throwable cause) {
        // The cause is kept, so its stack trace appears under the wrapping RuntimeException.
        throw new RuntimeException(message, cause);
    }

    // `when` matched no branch
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    // throw IllegalArgumentException(prefix + value)
    public static void unsupported(String prefix, Object value) {
        // The message is the string concatenation of both arguments, so a null value prints as
        // null; prefix "bad: " with 7 gives "bad: 7".
        throw new IllegalArgumentException(prefix + value);
    }
}
