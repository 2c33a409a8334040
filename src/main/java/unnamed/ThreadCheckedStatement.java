/*
 * Decorates a SqliteStatement with lifetime and thread-affinity guards, so misuse fails fast with
 * an error instead of reaching the delegate. Each of the fourteen overrides repeats one identical
 * guard block before its single forwarding call, so any change to the checks or messages has to be
 * made in every method. The guards read state on each call: the pool's isRecycled flag, which can
 * change after construction, and the current thread id, which is compared with the id fixed at
 * construction.
 */
package unnamed;

import androidx.room.concurrent.ThreadLocal_jvmAndroidKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a statement so that every call first checks that the pool is not recycled, then checks
 * that ThreadLocal_jvmAndroidKt.currentThreadId() still gives the value captured at construction, and only then forwards to delegate.
 * Both failures use error code 21. When both apply, the recycled message wins because it is
 * checked first.
 */
public final class ThreadCheckedStatement implements SqliteStatement {
    /**
     * Only read here: this class checks its isRecycled flag and never recycles it.
     */
    public final StatementPool pool;
    public final SqliteStatement delegate;
    /**
     * Final, so a wrapper can never move to another thread; use on another thread needs a new
     * wrapper made there.
     */
    public final long threadId;

    /**
     * delegate must be non-null. pool is not checked here, so a null pool fails at the first call.
     * The ThreadLocal_jvmAndroidKt.currentThreadId() value is taken once, here.
     */
    public ThreadCheckedStatement(StatementPool pool, SqliteStatement delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.pool = pool;
        this.delegate = delegate;
        this.threadId = ThreadLocal_jvmAndroidKt.currentThreadId();
    }

    @Override
    public final boolean step() {
        // Read live on every call, so recycling the pool later makes all further calls fail, close
        // included.
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            // If CurveUtils.throwError ever returned, throw null would raise NullPointerException,
            // so control never reaches the delegate after a failed guard.
            throw null;
        }
        // A call from any thread other than the constructing one fails here, even while the pool
        // is live.
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        // Reached only after both guards pass; the delegate's result is returned unchanged.
        return this.delegate.step();
    }

    @Override
    public final void bindDouble(int index, double value) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        // index and value go to the delegate unchecked; range errors and the index base are the
        // delegate's.
        this.delegate.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        // bindNull takes only the index, and nothing about it is checked here.
        this.delegate.bindNull(index);
    }

    @Override
    public final void bindText(int index, String value) {
        // This null check runs before the guards, so a null value fails with the parameter error
        // even on a recycled statement or the wrong thread.
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        this.delegate.bindText(index, value);
    }

    @Override
    public final void clearBindings() {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        this.delegate.clearBindings();
    }

    @Override
    public final void close() {
        // The try covers the guards too, so their errors and anything delegate.close throws all
        // leave through rethrowUnchecked unchanged.
        try {
            if (this.pool.isRecycled) {
                CurveUtils.throwError(21, "Statement is recycled");
                throw null;
            }
            if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
                CurveUtils.throwError(21, "Attempted to use statement on a different thread");
                throw null;
            }
            this.delegate.close();
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; this throw only satisfies Java's rule that
            // the method must not fall through.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final int getColumnCount() {
        // Takes no index but still runs both guards, so metadata reads also fail once the pool is
        // recycled.
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        // Read methods forward once both guards pass; index rules and type conversion belong to
        // the delegate.
        return this.delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int index) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return this.delegate.getColumnName(index);
    }

    @Override
    public final double getDouble(int index) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return this.delegate.getDouble(index);
    }

    @Override
    public final long getLong(int index) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return this.delegate.getLong(index);
    }

    @Override
    public final String getText(int index) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return this.delegate.getText(index);
    }

    @Override
    public final boolean isNull(int index) {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        // isNull is guarded too, so even a NULL check fails on a recycled statement.
        return this.delegate.isNull(index);
    }

    @Override
    public final void reset() {
        if (this.pool.isRecycled) {
            CurveUtils.throwError(21, "Statement is recycled");
            throw null;
        }
        if (this.threadId != ThreadLocal_jvmAndroidKt.currentThreadId()) {
            CurveUtils.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        }
        // Reset is guarded like the rest, so a recycled statement cannot be reset for reuse
        // through this wrapper.
        this.delegate.reset();
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
