/*
 * Extends StateOwnerBase with an updater whose collect takes a target, a payload and a
 * continuation, and returns its result object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A StateOwnerBase whose updater collects a target with a payload (the members StateCoroutine calls).
 */
public interface StateOwner extends StateOwnerBase {
    Updater getUpdater();

    interface Updater {
        Object collect(StateTarget target, Object payload, Continuation<?> continuation);
    }
}
