package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

/** Shape of the favourites' label layer (places, offset, layer id, text size) of the forecast mini-map, until the map helper's stand-in lands. */
public final class LabelDrawer {
    private LabelDrawer() {
    }

    public static void drawLabels(List places, float offsetDp, String id, long textSize, Composer composer, int changed, int defaults) {
    }
}
