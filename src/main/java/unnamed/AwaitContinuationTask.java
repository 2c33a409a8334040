/*
 * Cancellable continuation used while awaiting a job; its cancellation cause is read from the
 * awaited job's own state before falling back to the parent. The constructor passes mode 1 to the
 * superclass and keeps the awaited job.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class AwaitContinuationTask extends CancellableContinuationImpl {

    public final JobSupport continuation;

    public  AwaitContinuationTask(  Continuation delegate,  JobSupport continuation){
        super(delegate, 1);
        this.continuation=continuation;
    }

    @Override
    public String nameString(){
        return "AwaitContinuation";
    }

    /**
     * Returns the awaited job's root cause while it is finishing, otherwise the cause of its
     * exceptional completion, otherwise the cancellation exception of the given job. A finishing
     * state with no root cause falls through to the later checks.
     */
    @Override
    public Throwable getContinuationCancellationCause(Job state)
    {
        Throwable exception = null;
        final Object state2 = continuation.getState$kotlinx_coroutines_core();
        if (state2 instanceof FinishingState) exception = ((FinishingState) state2).rootCause();
        if (exception != null) return exception;
        if (state2 instanceof CompletedExceptionally) return ((CompletedExceptionally) state2).cause;
        return state.getCancellationException();
    }

}
