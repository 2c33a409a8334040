/*
 * Run times sit on a grid of whole intervals counted from the epoch, so every 3 or 6 hours from
 * midnight UTC.
 */
package unnamed

import android.text.format.DateUtils
import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot

/**
 * Freshness of forecasts. A model starts a run every 3 (ICON, Météo-France) or 6 hours (GFS,
 * ECMWF), and a run counts as published one such interval after it started; a snapshot stays fresh
 * while no newer run is published and it covers the days asked for.
 */
object SnapshotValidator {
    private const val HOUR_MILLIS = DateUtils.HOUR_IN_MILLIS

    /**
     * Because the when is exhaustive, a new ForecastModel entry fails to compile here until it
     * gets an interval.
     */
    fun runIntervalMillis(model: ForecastModel): Long = when (model) {
        ForecastModel.ICON_SEAMLESS, ForecastModel.METEOFRANCE_SEAMLESS -> 3 * HOUR_MILLIS
        ForecastModel.GFS_SEAMLESS, ForecastModel.ECMWF_IFS025 -> 6 * HOUR_MILLIS
    }

    /** Start time of the newest run of the model published at nowMillis. */
    fun latestRunMillis(nowMillis: Long, model: ForecastModel): Long {
        val interval = runIntervalMillis(model)
        // Floors to the current run start, then steps back one interval: at 10:30 UTC with 3
        // hours, 09:00 is floored and 06:00 returned, the run published at 09:00.
        return Math.floorDiv(nowMillis, interval) * interval - interval
    }

    /** When the run after the newest one published at nowMillis is expected. */
    fun nextRunMillis(nowMillis: Long, model: ForecastModel): Long =
        latestRunMillis(nowMillis, model) + 2 * runIntervalMillis(model)

    fun isFresh(snapshot: ForecastSnapshot, requestedModel: ForecastModel, expectedDays: Int, nowMillis: Long): Boolean =
        snapshot.expectedDays >= expectedDays &&
            snapshot.modelGeneratedAtMillis == latestRunMillis(nowMillis, snapshot.resolvedModel ?: requestedModel)
}
