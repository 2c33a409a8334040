/*
 * Holds a static render entry point for the forecast-mode chip, taking the mode, a selection
 * callback, a modifier, the composer and its change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.sydafen.model.ForecastMode;

/** The forecast-mode chip ComposeLambda case 7 restarts (nothing creates this case); it draws nothing. */
public final class ForecastModeChip {
    private ForecastModeChip() {
    }

    public static void render(ForecastMode mode, ChartDrawable onSelect, Modifier modifier, Composer composer, int changed) {
    }
}
