package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.selects.SelectInstance;
import java.util.concurrent.CancellationException;

public interface Channel2 extends SendChannel {
    /**
     * Shared Channel.Factory singleton, exposed as a constant on the interface.
     */
    Channel.Factory EMPTY = Channel.Factory;

    void cancel(CancellationException cause);

    Object offerValue(SelectInstance select);

    ChannelIterator iterator();

    Object tryReceive();

    Object sendTo(SelectInstance builder);
}
