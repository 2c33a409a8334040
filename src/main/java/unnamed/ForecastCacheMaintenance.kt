/*
 * pruneStoredForecasts deletes stored forecasts older than a fixed cutoff and returns the
 * repository's count.
 */
package unnamed

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The forecast-cache pruning the application starts in its own scope: stored forecasts fetched
 * more than 14 days ago (past the longest forecast the app shows) are removed.
 */
class ForecastCacheMaintenance(
    private val forecastRepository: ForecastRepository,
    @JvmField val scope: CoroutineScope,
) {
    suspend fun pruneStoredForecasts(): Int =
        forecastRepository.deleteStoredForecastsOlderThan(System.currentTimeMillis() - MAX_AGE_MILLIS)

    private companion object {
        // 14 × 86,400,000 = 1,209,600,000 ms; as a Long constant, subtracting it from
        // currentTimeMillis cannot overflow.
        const val MAX_AGE_MILLIS = 14 * DateUtils.DAY_IN_MILLIS
    }
}
