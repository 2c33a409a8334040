package unnamed;

/**
 * kotlinx.coroutines' ChannelIterator as Java sees it: the type that
 * Channel.iterator() returns. None of its members is called here.
 */
public interface ChannelIterator {
}
