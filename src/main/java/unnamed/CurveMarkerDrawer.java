/*
 * A restart entry that passes its two actions, modifier, composer and change bits straight to the
 * shared two-action row, adding no state or groups of its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The two-action row ComposeLambda case 11 restarts: LaunchSiteSheetParts.drawActions (nothing creates this case). */
public final class CurveMarkerDrawer {
    private CurveMarkerDrawer() {
    }

    public static void draw(Computation first, Computation second, Modifier modifier, Composer composer, int changed) {
        LaunchSiteSheetParts.drawActions(first, second, modifier, composer, changed);
    }
}
