/*
 * Builds a CoroutineScope around a context. kotlinx.coroutines adds a Job when the context has
 * none, so the whole scope can be cancelled at once.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Static holder for kotlinx.coroutines' CoroutineScope(context) factory. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
