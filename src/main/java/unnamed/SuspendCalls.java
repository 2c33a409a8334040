/*
 * Gives Java callers AnimationState.animate with an explicit continuation.
 */
package unnamed;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Static holder for compose animation-core's suspend AnimationState.animate(animation,
 * startTimeNanos, block), whose frame is SuspendContinuation.
 */
public final class SuspendCalls {
    private SuspendCalls() {
    }

    public static Object awaitResult(AnimationState state, Animation animation, long startTimeNanos, Function1 block, Continuation continuation) {
        // Returns the animation's outcome, or COROUTINE_SUSPENDED while it runs across frames;
        // block is called on each frame as the state advances.
        return SuspendAnimationKt.animate(state, animation, startTimeNanos, block, continuation);
    }
}
