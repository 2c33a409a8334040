/*
 * Modifier element that creates and updates a PlaceSelectionNode. It copies its ScrollPosition
 * into the node and sets selected to true on both create and update. Two elements are equal
 * exactly when their positions are equal.
 */
package unnamed;

public final class PlaceSelectionElement extends NodeElement {
    public final ScrollPosition place;

    public PlaceSelectionElement(ScrollPosition scrollPosition) {
        this.place = scrollPosition;
    }

    @Override
    public ElementNode create() {
        PlaceSelectionNode placeSelectionNode = new PlaceSelectionNode();
        placeSelectionNode.place = this.place;
        placeSelectionNode.selected = true;
        return placeSelectionNode;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof PlaceSelectionElement) && ColorFactory.areEqual(this.place, ((PlaceSelectionElement) obj).place);
    }

    @Override
    public void update(ElementNode elementNode) {
        PlaceSelectionNode placeSelectionNode = (PlaceSelectionNode) elementNode;
        placeSelectionNode.place = this.place;
        placeSelectionNode.selected = true;
    }

    @Override
    public int hashCode() {
        // Every input except place is a constant, so the hash varies only with place, which keeps
        // it in line with equals.
        return Boolean.hashCode(true) + HashUtils.mixBoolean(this.place.hashCode() * 31, 31, false);
    }
}
