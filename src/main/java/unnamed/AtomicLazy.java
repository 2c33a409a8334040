/*
 * Holds a value computed on first request and shares it across threads by compare-and-set on f,
 * which starts at a sentinel. Once f is published, getValue returns it directly. Otherwise it runs
 * the initializer and tries to install the result, keeping another thread's value if that thread
 * won. A successful publish clears the initializer.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;

public final class AtomicLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "f");
    public volatile Computation initializer;
    public volatile Object f = Sentinels.UNINITIALIZED;

    @Override
    public final Object getValue() {
        final Object current = this.f;
        final Object uninitialized = Sentinels.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        final Computation initializer = this.initializer;
        if (initializer != null) {
            // Several threads can reach this call at once, so the initializer may run more than
            // once, but only the first published result is kept.
            final Object computed = initializer.compute();
            final AtomicReferenceFieldUpdater updater = AtomicLazy.VALUE_UPDATER;
            // Retry only while no other thread has published a value.
            do {
                if (updater.compareAndSet(this, uninitialized, computed)) {
                    this.initializer = null;
                    return computed;
                }
            } while (updater.get(this) == uninitialized);
        }
        // Reached when the initializer was already null or another thread published first, so the
        // stored value is returned rather than the local one.
        return this.f;
    }

    @Override
    public final boolean isInitialized() {
        return this.f != Sentinels.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        if (this.f != Sentinels.UNINITIALIZED) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
