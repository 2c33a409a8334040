package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending sink: g takes a value (the member StateEmitCoroutine calls).
 */
public interface SuspendingSink {
    Object g(SinkValue value, Continuation<?> continuation);
}
