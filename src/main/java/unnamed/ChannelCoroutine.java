/*
 * Coroutine that owns a BufferedChannel and forwards send, receive, select and iteration calls
 * straight to it, so the job and the channel end together. Normal completion closes the channel
 * through ChannelUtils.close. Cancellation closes it with the cause before the job itself is
 * cancelled.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.selects.SelectInstance;
import java.util.concurrent.CancellationException;

public final class ChannelCoroutine extends AbstractCoroutine implements Channel, SendChannel {
    public final BufferedChannel channel;

    public ChannelCoroutine(CoroutineContext parentContext, BufferedChannel channel) {
        super(parentContext, true, true);
        this.channel = channel;
    }

    @Override
    public Object select(Continuation continuation, Object param) {
        return channel.select(continuation, param);
    }

    @Override
    public void cancel(CancellationException cause) {
        // Does nothing once the coroutine has completed exceptionally or is already cancelling. A
        // null cause gets a default JobCancellationException.
        if (!isCancelled()) {
            if (cause == null) {
                cause = new JobCancellationException(cancellationExceptionMessage(), null, this);
            }
            cancelInternal(cause);
        }
    }

    @Override
    public Object offerValue(SelectInstance th) {
        return BufferedChannel.registerReceiveSelect(channel, th);
    }

    @Override
    public BufferedChannelIterator iterator() {
        return new BufferedChannelIterator(channel);
    }

    @Override
    public Object tryReceive() {
        return channel.tryReceive();
    }

    @Override
    public Object trySend(Object obj) {
        return channel.trySend(obj);
    }

    @Override
    public void onCancelled(Throwable th, boolean z) {
        // close is tried in every case. Only when it returns false and z is false does the
        // exception go to Logger2.handleException with this coroutine's context.
        if (!channel.close(th, false) && !z) {
            Logger2.handleException(getContext(), th);
        }
    }

    @Override
    public Object sendTo(SelectInstance builder) {
        return BufferedChannel.registerSelectSend(channel, builder);
    }

    @Override
    public void onCompleted(Object obj) {
        ChannelUtils.close(channel);
    }

    /**
     * Closes the channel with the cause before cancelCoroutine runs.
     */
    @Override
    public final void cancelInternal(Throwable cause) {
        channel.close(cause, true);
        cancelCoroutine(cause);
    }
}
