/*
 * Pointer input handler that starts a GestureLoop over the given scope and block and passes the
 * continuation along. Variant 0 builds the loop with last argument 0, and every other variant uses
 * 1. If the run suspends, the suspension marker is returned so the caller suspends too; otherwise
 * the result is replaced by Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class GestureHandler implements PointerInputEventHandler {
    public final int variant;
    public final GestureBlock block;

    public GestureHandler(GestureBlock block, int variant) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerScope scope, ResumeHandle continuation) {
        int variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        GestureBlock block = this.block;
        switch (variant) {
            case 0: {
                Object result = kt2.A(new GestureLoop(scope, block, null, 0), continuation);
                return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = kt2.A(new GestureLoop(scope, block, null, 1), continuation);
                return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
