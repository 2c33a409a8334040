/*
 * Combines two coroutine contexts: elements of other replace elements of context that have the
 * same key, and an empty side yields the other.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Static holder for CoroutineContext.plus. */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
