package unnamed;

/** The place list ComposeLambda case 4 hands over. */
public final class PlaceList {
}
