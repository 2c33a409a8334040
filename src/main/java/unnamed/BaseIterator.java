/*
 * Keeps the cursor state for iterators over an ItemMap. hasNext, advance and checkModCount read
 * the map through owner, which is untyped and cast on every use.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Base of the ItemMap iterators (kotlin.collections.builders.MapBuilder.Itr): the map, the next
 * index, the index last returned and the map's modCount when the iterator was made.
 */
public abstract class BaseIterator {
    public Object owner;
    public int index;
    public int last;
    public int modCount;

    public BaseIterator(int index) {
        this.index = index;
    }

    /**
     * Removed slots still count as remaining here, so advance must run first for hasNext to mean a
     * live entry is left.
     */
    public final boolean hasNext() {
        return this.index < ((ItemMap) this.owner).size;
    }

    /** Moves index past removed slots. */
    public final void advance() {
        ItemMap map = (ItemMap) this.owner;
        // A negative presence marks a removed slot: with slots 2 and 3 removed and index at 2, the
        // loop stops at 4.
        while (this.index < map.size && map.presence[this.index] < 0) {
            this.index++;
        }
    }

    public final void checkModCount() {
        if (((ItemMap) this.owner).modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }
}
