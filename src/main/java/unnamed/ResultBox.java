/*
 * Turns a coroutine completion state into a raw Result: a state that completed exceptionally
 * becomes a failure holding its exception, and any other value becomes a success.
 */
package unnamed;

import kotlinx.coroutines.CompletionStateKt;

/**
 * Static holder for kotlinx.coroutines' recoverResult(state, uCont), without stack-trace
 * recovery, so without the continuation.
 */
public final class ResultBox {
    private ResultBox() {
    }

    public static Object wrap(Object state) {
        return CompletionStateKt.recoverResult(state, null);
    }
}
