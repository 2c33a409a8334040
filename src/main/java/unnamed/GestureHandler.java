package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;

/**
 * Every variant starts a GestureLoop. Variant 0 passes 0 as the last constructor argument, and
 * every other value passes 1.
 */
public final class GestureHandler implements PointerInputEventHandler {
    public final int variant;
    public final GestureBlock block;

    public GestureHandler(GestureBlock block, int variant) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        GestureBlock block = this.block;
        switch (variant) {
            case 0: {
                Object result = kt2.A(new GestureLoop(scope, block, null, 0), continuation);
                // A suspended loop returns the suspension marker so the caller also suspends.
                // Otherwise the handler completes with Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = kt2.A(new GestureLoop(scope, block, null, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
