package unnamed;

/**
 * Context that delegates every operation to another context and carries an error.
 */
public final class ContextWithError implements ExecutionContext {
    /**
     * Every operation forwards to delegate. error takes no part in lookup, folding or combining.
     */
    public final ExecutionContext delegate;
    public final Throwable error;

    public ContextWithError(ExecutionContext delegate, Throwable error) {
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public Object fold(TwoArgFunction operation, Object initial) {
        return delegate.fold(operation, initial);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return delegate.get(key);
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return delegate.minusKey(key);
    }

    /**
     * Returns the delegate's combined context, so the error is not carried into the result.
     */
    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return delegate.plus(context);
    }
}
