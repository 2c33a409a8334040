/*
 * One callback that takes a SinkValue and can suspend through a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending sink: emit takes a value.
 */
public interface SuspendingSink {
    Object emit(SinkValue value, Continuation<?> continuation);
}
