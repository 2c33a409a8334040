/*
 * A composable with the restart signature that ignores every argument and emits nothing, so
 * recomposing it adds no UI.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** The composable ComposeLambda's default case restarts; it draws nothing. */
public final class CurveFactory {
    private CurveFactory() {
    }

    public static void show(Computation first, Computation second, ChartState state, Composer composer, int changed) {
    }
}
