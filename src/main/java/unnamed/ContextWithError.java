/*
 * Coroutine context that pairs another context with a throwable. Each lookup, fold, key removal
 * and addition goes straight to the wrapped context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context that delegates every operation to another context and carries an error.
 */
public final class ContextWithError implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    public ContextWithError(CoroutineContext delegate, Throwable error) {
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // The returned context is the delegate's result, so it no longer carries the error; plus
        // behaves the same way.
        return delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
