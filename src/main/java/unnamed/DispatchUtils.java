/*
 * Resumes a continuation with a result through its dispatcher, honouring cancellation, as a single
 * static Java call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Static holder for kotlinx.coroutines' internal resumeCancellableWith. */
public final class DispatchUtils {
    private DispatchUtils() {
    }

    public static void dispatchResume(Continuation continuation, Object result) {
        // result is the raw Result value, so a failure arrives as the wrapped exception rather
        // than as a plain value.
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
