package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Shape of the two-action row ComposeLambda case 11 restarts (DrawMarker.drawActions' shape), until the screens helper's lands. */
public final class CurveMarkerDrawer {
    private CurveMarkerDrawer() {
    }

    public static void draw(Computation first, Computation second, Modifier modifier, Composer composer, int changed) {
    }
}
