/*
 * Closes a resource after a use-block body. When cause is non-null, a failure in close is added to
 * it.
 */
package unnamed;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Static holder of kotlin.AutoCloseableKt: closeFinally, the closing step of use {}.
 */
public final class Closeables {
    private Closeables() {
    }

    // closeFinally(cause)
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
