/*
 * Carries the resume state for SuspendTask.run: each resume stores the result, sets the label's
 * sign bit, then calls run again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendTaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendTaskContinuation(SuspendTask task, Continuation completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the lower label bits unchanged and only adds the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(0, this);
    }
}
