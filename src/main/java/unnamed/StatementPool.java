/*
 * Carries only a recycled flag, volatile so a recycle on one thread is seen by statement checks on
 * others.
 */
package unnamed;

/**
 * Room's pooled connection (its internal PooledConnectionImpl) as ThreadCheckedStatement sees it:
 * once recycled, its statements may no longer be used.
 */
public class StatementPool {
    public volatile boolean isRecycled;
}
