package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

/**
 * R8 holder of the map layers' defaults: the empty map content, and the launch-site flag icon,
 * built once.
 */
public final class ChartDrawableDefaults {
    public static final Lambda2 emptyContent = (composer, changed) -> Unit.INSTANCE;
    public static ImageVector flagIcon;

    private ChartDrawableDefaults() {
    }
}
