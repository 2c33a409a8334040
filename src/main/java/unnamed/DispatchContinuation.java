/*
 * Carries the resume state for EventDispatcher.dispatch: each resume stores the result, sets the
 * label's sign bit, then calls dispatch again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventDispatcher owner;

    public DispatchContinuation(EventDispatcher dispatcher, Continuation completion) {
        super(completion);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and keeps the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
