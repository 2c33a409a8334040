/*
 * Declares a non-blocking send and a select hook that takes a continuation and a parameter, both
 * with untyped results.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlinx.coroutines' SendChannel as Java sees it: Java cannot implement the library interface
 * (its trySend has a mangled name). Only the members ChannelCoroutine overrides.
 */
public interface SendChannel {
    Object trySend(Object element);

    Object select(Continuation continuation, Object param);
}
