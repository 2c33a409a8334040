/*
 * Forwards the places, the offset, the layer id and the text size to the label layer under the
 * caller's composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

/** Static holder: the favourites' label layer (FavoriteLabels.labelLayer: places, offset, layer id, text size), as the forecast mini-map calls it. */
public final class LabelDrawer {
    private LabelDrawer() {
    }

    public static void drawLabels(List places, float offsetDp, String id, long textSize, Composer composer, int changed, int defaults) {
        FavoriteLabels.labelLayer(places, offsetDp, id, textSize, composer, 0, 0);
    }
}
