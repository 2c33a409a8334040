package unnamed

import com.sydafen.model.ForecastMode
import kotlinx.coroutines.flow.MutableStateFlow

/** The forecast mode shown (thermal, Stüve, wind, cloud), kept for the app's life across forecast screens. */
class ForecastStateHolder {
    val modeState = MutableStateFlow(ForecastMode.THERMIC)
}
