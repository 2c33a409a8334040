/*
 * Exposes the position as a settable int, so the iteration can resume from it.
 */
package unnamed;

/**
 * The iterator of androidx.collection's ScatterSet wrapper as SuspendForEachMapEntry sees it: the
 * index of the slot it last yielded.
 */
public interface IndexTracker {
    int getIndex();

    void setIndex(int index);
}
