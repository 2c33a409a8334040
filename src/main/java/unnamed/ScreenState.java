package unnamed;

/** Shape of the screen state ComposeLambda case 14 hands to ZoomLambda (no job reaches it). */
public final class ScreenState {
}
