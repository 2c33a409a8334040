/*
 * keys, values and presence are parallel arrays indexed by one slot number, which is the index an
 * ItemEntry carries.
 */
package unnamed;

/**
 * The storage of kotlin.collections.builders.MapBuilder as its iterators read it: size is the
 * number of used slots, keys and values hold them, presence is negative for a removed slot.
 */
public final class ItemMap {
    public int size;
    public Object[] keys;
    public Object[] values;
    public int[] presence;
    public int modCount;
}
