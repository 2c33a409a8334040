/*
 * Reads one saved chart setting from shared preferences at construction and exposes it as an
 * observable state flow.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The chart top altitude the user chose, in km ("forecast_visible_top_altitude_km"), or null. */
class ForecastPreferencesStore(@JvmField val prefs: SharedPreferences) {
    /**
     * contains decides between null and a stored value, so a saved 0 stays 0 instead of meaning
     * unset.
     */
    val topAltitudeState = MutableStateFlow(
        if (prefs.contains(TOP_ALTITUDE_KEY)) prefs.getFloat(TOP_ALTITUDE_KEY, 0f) else null
    )

    private companion object {
        const val TOP_ALTITUDE_KEY = "forecast_visible_top_altitude_km"
    }
}
