/*
 * A coroutine event-loop delayed task scheduled at the given time. When it runs, it resumes the
 * stored continuation with Unit through resumeUndispatched on the target dispatcher, instead of
 * dispatching it again.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedCallback extends EventLoopImplBase.DelayedTask {
    public final CoroutineDispatcher target;
    public final CancellableContinuation payload;

    public DelayedCallback(CoroutineDispatcher target, long time, CancellableContinuation payload) {
        super(time);
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.payload.resumeUndispatched(this.target, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        // The continuation is appended to the base task's text, so a printed task shows which
        // waiter it will resume.
        return super.toString() + this.payload;
    }
}
