/*
 * Holds the map and a slot index rather than the key and value themselves.
 */
package unnamed;

/**
 * The entry at one slot of an ItemMap (kotlin.collections.builders.MapBuilder.EntryRef).
 */
public final class ItemEntry {
    public final ItemMap map;
    public final int index;

    public ItemEntry(ItemMap map, int index) {
        this.map = map;
        this.index = index;
    }
}
