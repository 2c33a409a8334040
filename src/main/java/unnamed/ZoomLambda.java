/*
 * Keeps a float zoom and two state objects given at construction, while invoke returns
 * Unit.INSTANCE at once for any scope and continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine ComposeLambda case 14 launches with a zoom value; it does nothing. */
public final class ZoomLambda implements Function2 {
    private final float zoom;
    private final ZoomState zoomState;
    private final ScreenState screenState;

    public ZoomLambda(float zoom, ZoomState zoomState, ScreenState screenState, Continuation continuation) {
        this.zoom = zoom;
        this.zoomState = zoomState;
        this.screenState = screenState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A result other than the suspension marker tells the coroutine machinery that the body
        // finished without suspending.
        return Unit.INSTANCE;
    }
}
