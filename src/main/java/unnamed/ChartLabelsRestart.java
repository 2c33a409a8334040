/*
 * Lets Compose restart one weather-strip composable of ForecastDrawKt by keeping the arguments of
 * the first call. kind selects which strip is called again.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of the weather-strip composables of ForecastDrawKt: kind 0 sunshine, 1 radiation, 2 cloud
 * layers, 3 rain, 4 the hour labels; recomposes the same call with the same arguments.
 */
public final class ChartLabelsRestart implements Function2 {
    /**
     * The fields hold the original call's data, modifier and change flags. The restart reuses them
     * unchanged.
     */
    public final WeatherStripData data;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public ChartLabelsRestart(WeatherStripData data, Modifier modifier, int changed, int kind) {
        this.data = data;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 of changed forces the restarted call to recompose rather than skip.
        // updateChangedFlags prepares the remaining bits for the new call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Any kind other than 0 to 3, not only 4, draws the hour labels.
        switch (kind) {
            case 0:
                ForecastDrawKt.drawTemperatureLabels(data, modifier, Composer.of(composer), flags);
                break;
            case 1:
                ForecastDrawKt.drawLowLabels(data, modifier, Composer.of(composer), flags);
                break;
            case 2:
                ForecastDrawKt.drawHighLabels(data, modifier, Composer.of(composer), flags);
                break;
            case 3:
                ForecastDrawKt.drawSecondaryLabels(data, modifier, Composer.of(composer), flags);
                break;
            default:
                ForecastDrawKt.drawWindLabels(data, modifier, Composer.of(composer), flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
