/*
 * Holds the current data mode as a state flow that starts in REAL mode.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The data mode forecasts are requested in (Open-Meteo, teaching data or generated days). */
class ForecastRequestTracker {
    val mode = MutableStateFlow(DataMode.REAL)
}
