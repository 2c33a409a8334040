/*
 * A single static AtomicHelper writes the thread field of a WaitNode directly, and every caller
 * goes through that one shared instance.
 */
package unnamed;

/**
 * The part of androidx.concurrent.futures.AbstractResolvableFuture that WaitNode (its Waiter) uses:
 * the atomic helper that sets a waiter's thread.
 */
public abstract class ResolvableFuture {
    static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    static final class AtomicHelper {
        void putThread(WaitNode waiter, Thread newValue) {
            waiter.thread = newValue;
        }
    }
}
