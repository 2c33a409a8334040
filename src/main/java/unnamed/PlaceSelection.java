package unnamed;

/**
 * A place picked in a search, as the map controller holds it.
 */
public interface PlaceSelection {
}
