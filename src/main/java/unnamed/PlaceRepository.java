package unnamed;

/**
 * Where a place search looks places up.
 */
public interface PlaceRepository {
}
