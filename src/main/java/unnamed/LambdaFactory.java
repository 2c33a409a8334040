/*
 * Remembers a composable lambda under key with tracking on, so the same wrapper survives
 * recomposition and picks up the latest block.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/** Static holder of compose-runtime's rememberComposableLambda. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static Function2 rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
