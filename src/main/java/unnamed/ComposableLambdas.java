/*
 * Two static shortcuts for Java callers that build Compose values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Static holder: rememberComposableLambda (tracked), and a DpSize in dp, packed as Java passes it.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // true marks the lambda as tracked, so recompositions see changes to its block. The
        // trailing 0 passes no changed flags. key identifies the lambda's group, so it must stay
        // the same at a given call site for the lambda to be reused.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static long sizeOf(float widthDp, float heightDp) {
        return LayerUtils.dpSize(widthDp, heightDp);
    }
}
