/*
 * Declares the channel operations that ChannelCoroutine calls, so subclasses can route them to the
 * library channel. The two static methods take a channel as an argument and call its protected
 * select registrations.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * kotlinx.coroutines' BufferedChannel as Java calls it: Java cannot call the library class's
 * trySend/tryReceive (mangled names), its closeOrCancelImpl (protected) or its
 * select registration (private). Only the members ChannelCoroutine uses; the two static ones are
 * the accessors of the private registration methods.
 */
public abstract class BufferedChannel {
    public abstract Object select(Continuation continuation, Object param);

    public abstract Object tryReceive();

    public abstract Object trySend(Object element);

    /** closeOrCancelImpl(cause, cancel). */
    public abstract boolean close(Throwable cause, boolean cancel);

    protected abstract Object registerSelectForReceive(SelectInstance select);

    protected abstract Object registerSelectForSend(SelectInstance select);

    /**
     * Calls the receive registration on the given channel, exposing the protected method through a
     * public static.
     */
    public static Object registerReceiveSelect(BufferedChannel channel, SelectInstance select) {
        return channel.registerSelectForReceive(select);
    }

    public static Object registerSelectSend(BufferedChannel channel, SelectInstance select) {
        return channel.registerSelectForSend(select);
    }
}
