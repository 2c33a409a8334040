package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending sink: g takes a value (the member StateEmitCoroutine calls).
 */
public interface a0 {
    Object g(ca value, Continuation<?> continuation);
}
