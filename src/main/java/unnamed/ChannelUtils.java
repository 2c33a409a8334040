/*
 * Closes a BufferedChannel with no cause and returns the boolean that close gives back.
 */
package unnamed;

/** Static holder for SendChannel.close() with its default (null) cause. */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static boolean close(BufferedChannel channel) {
        return channel.close(null, false);
    }
}
