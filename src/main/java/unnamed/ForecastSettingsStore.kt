package unnamed

import android.content.SharedPreferences
import com.sydafen.model.ForecastModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The forecast model picked by the user ("selected_forecast_model", its API name). */
class ForecastSettingsStore(@JvmField val prefs: SharedPreferences) {
    val selectedModelState = MutableStateFlow(
        prefs.getString("selected_forecast_model", null)
            ?.let { apiName -> ForecastModel.entries.firstOrNull { it.apiName == apiName } }
            ?: ForecastModel.ICON_SEAMLESS
    )
}
