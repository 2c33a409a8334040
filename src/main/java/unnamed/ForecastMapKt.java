package unnamed;

import androidx.compose.runtime.Composer;

/** Shape of the forecast mini-map composable (ComposeLambda case 10), until the map helper's stand-in lands. */
public final class ForecastMapKt {
    private ForecastMapKt() {
    }

    public static void ForecastMap(MapState state, MapLayer layer, long size, float zoom, Object p5, Object p6, boolean p7, boolean p8, Composer composer, int changed) {
    }
}
