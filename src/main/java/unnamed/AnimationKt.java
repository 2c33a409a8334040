/*
 * Lets Java call three Compose entry points: lifecycle-aware collection of a StateFlow,
 * AnimatedContent through the Kotlin adapter, and a remembered composable lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.StateFlow;

/** Static holder of Compose statics: collectAsStateWithLifecycle, AnimatedContent and rememberComposableLambda. */
public final class AnimationKt {
    private AnimationKt() {
    }

    /** mask is the library call's $default over (lifecycleOwner, minActiveState, context); the context is not passed. */
    public static <T> StateFlowHolder<T> collectAsState(StateFlow<T> flow, LifecycleOwner lifecycleOwner, Lifecycle.State minActiveState, Composer composer,
            int mask) {
        // The mask is forwarded so the library fills in whichever of lifecycleOwner and
        // minActiveState its bits mark as defaulted, and the resulting State is wrapped in a
        // StateFlowHolder.
        return new StateFlowHolder<>(FlowExtKt.collectAsStateWithLifecycle(flow, lifecycleOwner, minActiveState, null, composer, 0, mask));
    }

    public static void animatedContent(Object targetState, Modifier modifier, ChartDrawable transitionSpec, Alignment contentAlignment, String label,
            ChartDrawable contentKey, Object content, Composer composer, int changed) {
        AnimatedContents.animatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // The lambda is remembered at this composer position and tracked, so the same object comes
        // back across recompositions with block replaced by the latest one.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
