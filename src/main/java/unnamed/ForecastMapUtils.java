package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** R8 holder: compose-runtime's rememberComposableLambda (tracked), as the forecast screen's column remembers its chart area. */
public final class ForecastMapUtils {
    private ForecastMapUtils() {
    }

    public static ComposableLambda rememberCachedItem(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
