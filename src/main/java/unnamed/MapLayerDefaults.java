/*
 * emptyContent is a composable body that ignores both arguments and emits nothing. flagIcon is a
 * mutable static that stays null until code assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The map layers' defaults: the empty map content, and the launch-site flag icon, built once.
 */
public final class MapLayerDefaults {
    public static final Function2 emptyContent = (composer, changed) -> Unit.INSTANCE;
    public static ImageVector flagIcon;

    private MapLayerDefaults() {
    }
}
