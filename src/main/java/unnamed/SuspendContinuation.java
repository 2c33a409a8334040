package unnamed;

public final class SuspendContinuation extends SuspendStep {

    public Object result;
    public int label;
    public ValueSource sourceFlow;
    public ValueCollector collector;
    public ChartDrawable transform;
    public Frame stateFlow;

    public SuspendContinuation(Resumable continuation2) {
        super(continuation2);
    }

    @Override
    public Object invokeSuspend(Object output) {
        this.result = output;
        // Setting the sign bit flags a resumed call. The lower bits still hold the label that
        // awaitResult resumes from.
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.awaitResult(null, null, 0L, null, this);
    }
}
