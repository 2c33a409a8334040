package unnamed;

/**
 * Stands for the iterator of kotlinx.coroutines' BufferedChannel (private to that class) as this
 * shrunk build has it: it only keeps its channel.
 */
public final class BufferedChannelIterator implements ChannelIterator {
    public final BufferedChannel channel;

    public BufferedChannelIterator(BufferedChannel channel) {
        this.channel = channel;
    }
}
