/*
 * Describes an owner whose host launches a StateCollector under a continuation and returns the
 * launch result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * An owner whose host launches a StateCollector (the members StateCoroutine calls).
 */
public interface StateOwnerBase {
    Host getHost();

    interface Host {
        Object launch(StateCollector collector, Continuation<?> continuation);
    }
}
