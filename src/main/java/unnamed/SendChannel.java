package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands for kotlinx.coroutines' SendChannel as this shrunk build has it: Java cannot implement
 * the real interface (its trySend has a mangled name). Only the members ChannelCoroutine
 * overrides.
 */
public interface SendChannel {
    Object trySend(Object element);

    Object select(Continuation continuation, Object param);
}
