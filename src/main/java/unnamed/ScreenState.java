package unnamed;

/** The screen state ComposeLambda case 14 hands to ZoomLambda. */
public final class ScreenState {
}
