/*
 * Static entry point that draws the small forecast map by handing its map state, map layer and
 * composer to the mini map.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** The forecast's small map (ComposeLambda case 10): the point and the favourites on the map layer (ForecastMiniMap). */
public final class ForecastMapKt {
    private ForecastMapKt() {
    }

    public static void ForecastMap(MapState state, MapLayer layer, long size, float zoom, Object p5, Object p6, boolean p7, boolean p8, Composer composer, int changed) {
        ForecastMiniMap.show(state, layer, composer);
    }
}
