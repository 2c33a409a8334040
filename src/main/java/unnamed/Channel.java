/*
 * The receiving side of a channel as the Java code sees it. It extends SendChannel with cancel by
 * a cause, an iterator, a non-suspending tryReceive, and two members that take a SelectInstance.
 */
package unnamed;

import kotlinx.coroutines.selects.SelectInstance;
import java.util.concurrent.CancellationException;

public interface Channel extends SendChannel {
    /**
     * Shared Channel.Factory singleton, exposed as a constant on the interface.
     */
    kotlinx.coroutines.channels.Channel.Factory EMPTY = kotlinx.coroutines.channels.Channel.Factory;

    void cancel(CancellationException cause);

    Object offerValue(SelectInstance select);

    ChannelIterator iterator();

    Object tryReceive();

    Object sendTo(SelectInstance builder);
}
