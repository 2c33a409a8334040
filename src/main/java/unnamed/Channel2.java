package unnamed;

import java.util.concurrent.CancellationException;

public interface Channel2 extends SendChannel {
    /**
     * Shared ChannelDefaults singleton, exposed as a constant on the interface.
     */
    ChannelDefaults EMPTY = ChannelDefaults.INSTANCE;

    void cancel(CancellationException cause);

    Object offerValue(ReceiveSelect select);

    ChannelIterator iterator();

    Object tryReceive();

    Object sendTo(SelectBuilder builder);
}
