/*
 * Wraps a BufferedChannel in the ChannelIterator type and keeps only that channel, in a final
 * public field.
 */
package unnamed;

/**
 * The iterator of kotlinx.coroutines' BufferedChannel (private to that class) as Java sees it: it
 * only keeps its channel.
 */
public final class BufferedChannelIterator implements ChannelIterator {
    public final BufferedChannel channel;

    public BufferedChannelIterator(BufferedChannel channel) {
        this.channel = channel;
    }
}
