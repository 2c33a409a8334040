/*
 * Continuation that keeps the result, a label, animation state, an animation, a transform function
 * and an object reference between resumptions of a suspend call.
 */
package unnamed;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SuspendContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public AnimationState sourceFlow;
    public Animation collector;
    public Function1 transform;
    public Ref.ObjectRef stateFlow;

    public SuspendContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public Object invokeSuspend(Object output) {
        this.result = output;
        // Setting the sign bit of label marks this continuation as resuming before awaitResult is
        // entered again with it.
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.awaitResult(null, null, 0L, null, this);
    }
}
