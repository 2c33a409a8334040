/*
 * Every method throws and never returns normally, although each is declared void. error,
 * failArgument, failRequirement and illegalArgument all throw IllegalArgumentException, while
 * fail, illegalState and report all throw IllegalStateException. Which exception type a caller
 * gets therefore depends only on the group its method belongs to.
 */
package unnamed;

/**
 * Throws for the stdlib's failed preconditions: require (IllegalArgumentException) and
 * check/error (IllegalStateException), each with its message.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    // require failed ("size ... must be greater than zero.")
    public static void error(String message) {
        // The message goes into the exception unchanged; a null message gives an exception whose
        // getMessage returns null.
        throw new IllegalArgumentException(message);
    }

    // error(message)
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // require failed
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // require failed
    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    // require failed
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // check failed / error(message)
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    // error(message)
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
