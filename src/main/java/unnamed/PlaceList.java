package unnamed;

/** Shape of the place list ComposeLambda case 4 hands over (no job reaches it). */
public final class PlaceList {
}
