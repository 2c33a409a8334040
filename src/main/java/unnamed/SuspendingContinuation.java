/*
 * Continuation frame for one suspending call. On resume it stores the value in result, sets the
 * top bit of label, and re-enters CoroutineSupport.resume with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Ref.ObjectRef completion;

    public SuspendingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        return CoroutineSupport.resume(0L, null, this);
    }
}
