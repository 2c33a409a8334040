package unnamed;

import androidx.compose.runtime.Composer;
import com.sydafen.model.ForecastModel;

/** Shape of the model picker ComposeLambda case 12 restarts (ForecastChart.modelPicker's shape), until the screens helper's lands. */
public final class ForecastDetails {
    private ForecastDetails() {
    }

    public static void show(ForecastModel selected, ForecastModel resolved, ChartDrawable onSelect, Composer composer, int changed) {
    }
}
