/*
 * Offers the model picker item as a static entry point that forwards the selected and resolved
 * models, the selection callback, the composer and its change flags unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.sydafen.model.ForecastModel;

/** The model picker item ComposeLambda case 12 restarts: ModelPickerItem.modelPicker (nothing creates this case). */
public final class ForecastDetails {
    private ForecastDetails() {
    }

    public static void show(ForecastModel selected, ForecastModel resolved, ChartDrawable onSelect, Composer composer, int changed) {
        ModelPickerItem.modelPicker(selected, resolved, onSelect, composer, changed);
    }
}
