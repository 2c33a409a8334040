package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Coroutine that owns a BufferedChannel and forwards send, receive and select calls to it.
 */
public final class ChannelCoroutine extends AbstractCoroutine implements Channel2, SendChannel {
    public final BufferedChannel channel;

    public ChannelCoroutine(CoroutineContext parentContext, BufferedChannel channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    @Override
    public Object select(Continuation continuation, Object param) {
        return channel.select(continuation, param);
    }

    @Override
    public void cancel(CancellationException cause) {
        Object state = getState();
        // Does nothing once the coroutine has completed exceptionally or is already cancelling. A
        // null cause gets a default CancellationCause.
        if (!(state instanceof CompletedExceptionally) && (!(state instanceof CompletionState) || !((CompletionState) state).isCancelling())) {
            if (cause == null) {
                cause = new CancellationCause(defaultMessage(), null, this);
            }
            closeWith(cause);
        }
    }

    @Override
    public Object offerValue(ReceiveSelect th) {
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
        // If close returns false and z is false, the exception goes to Logger2.handleException
        // instead of being dropped.
        if (!channel.close(th, false) && !z) {
            Logger2.handleException(context, th);
        }
    }

    @Override
    public Object sendTo(SelectBuilder builder) {
        return BufferedChannel.registerSelectSend(channel, builder);
    }

    @Override
    public void onCompleted(Object obj) {
        ChannelUtils.close(channel);
    }

    /**
     * Closes the channel with the cause before afterCancel runs.
     */
    @Override
    public final void closeWith(CancellationException cause) {
        channel.close(cause, true);
        afterCancel(cause);
    }
}
