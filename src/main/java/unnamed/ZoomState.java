package unnamed;

/** The zoom state ComposeLambda case 14 hands to ZoomLambda. */
public final class ZoomState {
}
