package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Static holder for CoroutineContext.plus as the shrunk build calls it. */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
