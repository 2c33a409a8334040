/*
 * Holds the suspended state of MapCompose.collectFlow: the flow, the collector, the value it
 * resumes with, and the step label. When the awaited work completes, invokeSuspend stores the
 * result and re-enters collectFlow with this object.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectFlowContinuation extends ContinuationImpl {

    public Flow flow;
    public FlowCollector collector;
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

    /**
     * The given continuation is the caller's, which is resumed once collectFlow finishes.
     */
    public CollectFlowContinuation(Continuation continuation) {
        super(continuation);
    }
}
