package unnamed;

/** Shape of the state ComposeLambda's default case hands to CurveFactory (no job reaches it). */
public final class ChartState {
}
