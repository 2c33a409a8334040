package unnamed;

import androidx.compose.runtime.Composer;

/** Shape of the composable ComposeLambda's default case restarts (no job reaches it; its body is not in the code). */
public final class CurveFactory {
    private CurveFactory() {
    }

    public static void show(Computation first, Computation second, ChartState state, Composer composer, int changed) {
    }
}
