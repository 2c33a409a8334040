package unnamed;

/**
 * A result item placed on the map at an anchor item.
 */
public final class PlacedItem {
    public final OrderedItem anchor;

    public PlacedItem(OrderedItem anchor) {
        this.anchor = anchor;
    }
}
