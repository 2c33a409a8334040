package unnamed;

/**
 * Stands for kotlinx.coroutines' ChannelIterator as this shrunk build has it: the type that
 * Channel.iterator() returns. None of its members is called here.
 */
public interface ChannelIterator {
}
