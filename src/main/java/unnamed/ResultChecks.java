/*
 * Throws the held exception when the raw result is a failure, and returns without effect when it
 * is a success.
 */
package unnamed;

import kotlin.ResultKt;

/** Static holder for the stdlib's Result.throwOnFailure on a raw coroutine result. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
