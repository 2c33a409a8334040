package unnamed;

public final class AwaitContinuationTask extends CancellableTask {

    public final JobState continuation;

    public  AwaitContinuationTask(  Resumable delegate,  JobState continuation){
        super(1, delegate);
        this.continuation=continuation;
    }

    @Override
    public String name(){
        return "AwaitContinuation";
    }

    /**
     * Returns the finishing continuation's root cause first, then a failed continuation's cause,
     * then the parent's cancellation cause. A null root cause falls through to the later checks.
     */
    @Override
    public Throwable getException(ParentJob state)
    {
        Throwable exception = null;
        final Object state2 = continuation.currentState();
        if (state2 instanceof FinishingState) exception = ((FinishingState) state2).rootCause();
        if (exception != null) return exception;
        if (state2 instanceof FailedState) return ((FailedState) state2).cause;
        return state.cancellationCause();
    }

}
