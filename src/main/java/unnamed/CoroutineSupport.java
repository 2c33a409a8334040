package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

/**
 * Static holder. Here: kotlinx.coroutines' withTimeoutOrNull(timeMillis, block), whose frame is
 * SuspendingContinuation.
 */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static Object resume(long timeMillis, Function2 block, Continuation continuation) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, block, continuation);
    }
}
