package unnamed;

public final class ContinuationState extends BaseContinuation {

    public DataFlow flow;
    public DataCollector collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark a resumption before re-entering collectFlow with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return MapCompose.collectFlow(null, null, this);
    }

    public ContinuationState(SuspendContinuation continuation) {
        super(continuation);
    }
}
