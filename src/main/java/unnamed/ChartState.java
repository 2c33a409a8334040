package unnamed;

/** The state ComposeLambda's default case hands to CurveFactory. */
public final class ChartState {
}
