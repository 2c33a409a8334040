/*
 * Keeps forecast snapshots, keyed by place and model, both in memory and in a database cache, and
 * judges freshness from the model's run schedule. loadFromDatabase returns null for anything
 * missing, stale, too short or unreadable. saveToDatabase stores a fetch together with the time
 * the next run is due. All database work runs on the injected IO dispatcher, and database
 * exceptions are reported before being swallowed or rethrown.
 */
package unnamed

import com.sydafen.data.local.CachedForecastEntity
import com.sydafen.data.local.DatabaseErrorManager
import com.sydafen.data.local.ForecastCacheDao
import com.sydafen.data.remote.HourlyForecastData
import com.sydafen.model.DailyForecast
import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Forecast snapshots per place and model: held in memory, stored in the forecast cache of the
 * database, and loaded in the data mode of the request tracker (see loadForecastSnapshot).
 * Database failures are reported to the DatabaseErrorManager.
 */
class ForecastRepository(
    val api: ForecastApi,
    val settings: ForecastRequestTracker,
    val dataSource: ForecastDataSource,
    private val forecastCacheDao: ForecastCacheDao,
    private val databaseErrorManager: DatabaseErrorManager,
    private val json: Json,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Maps keys built by cacheKey to their snapshots. It starts empty.
     */
    val cache = MutableStateFlow<Map<String, ForecastSnapshot>>(emptyMap())

    /**
     * Joins the place id and the model's API name with a bar: place p1 with model name m1 gives
     * p1|m1.
     */
    fun cacheKey(placeId: String, model: ForecastModel): String = "$placeId|${model.apiName}"

    /** Whether the memory holds a fresh snapshot of the place and model covering the days. */
    fun hasCachedForecast(placeId: String, model: ForecastModel?, days: Int): Boolean {
        // No model means no hit. The snapshot's freshness is judged against the current wall-clock
        // time.
        val snapshot = model?.let { cache.value[cacheKey(placeId, it)] } ?: return false
        return SnapshotValidator.isFresh(snapshot, model, days, System.currentTimeMillis())
    }

    /**
     * The stored forecast of the place and model while no newer model run is out and it covers the
     * days; null otherwise, or when it cannot be read.
     */
    suspend fun loadFromDatabase(placeId: String, model: ForecastModel, days: Int): ForecastSnapshot? =
        withContext(ioDispatcher) {
            // A failed query is reported and then treated as a miss, so a failing read behaves
            // like an empty cache.
            val entity = try {
                forecastCacheDao.getCachedForecast(placeId, model.apiName)
            } catch (e: Exception) {
                databaseErrorManager.reportError(e)
                null
            }
            // An entry is stale once the clock reaches the next expected run, and too short when
            // it stored fewer days than asked. A 7-day entry serves a request for 3 days but not
            // one for 10.
            if (entity == null || entity.forecastDays < days || System.currentTimeMillis() >= entity.nextExpectedUpdateMillis) {
                return@withContext null
            }
            // Malformed JSON throws SerializationException and mismatched content
            // IllegalArgumentException. Either one is a silent miss that is not reported.
            val payload = try {
                json.decodeFromString(HourlyForecastData.Companion.serializer(), entity.hourlyDataJson)
            } catch (e: SerializationException) {
                return@withContext null
            } catch (e: IllegalArgumentException) {
                return@withContext null
            }
            // Falls back to the requested model when the stored name matches no known model.
            val resolvedModel = ForecastModel.entries.firstOrNull { it.apiName == entity.resolvedModelApiName } ?: model
            // The model run time is derived from the fetch time and the resolved model rather than
            // stored. The daily list is taken from the payload as is.
            ForecastSnapshot(
                days = payload.dailyForecasts as List<DailyForecast>,
                updatedAtUtcMillis = entity.fetchedAtMillis,
                hourlyData = payload,
                resolvedModel = resolvedModel,
                expectedDays = entity.forecastDays,
                modelGeneratedAtMillis = SnapshotValidator.latestRunMillis(entity.fetchedAtMillis, resolvedModel),
            )
        }

    /** Stores a fetched forecast, fresh until the run after the newest one at fetchedAt is due. */
    suspend fun saveToDatabase(
        placeId: String,
        requestedModel: ForecastModel,
        effectiveModel: ForecastModel,
        days: Int,
        payload: HourlyForecastData,
        fetchedAt: Long,
    ) = withContext(ioDispatcher) {
        // Expiry is computed from the effective model and the fetch time, so loadFromDatabase
        // treats the row as stale once that model's next run is due.
        val entity = CachedForecastEntity(
            placeId,
            requestedModel.apiName,
            effectiveModel.apiName,
            days,
            json.encodeToString(HourlyForecastData.Companion.serializer(), payload),
            fetchedAt,
            SnapshotValidator.nextRunMillis(fetchedAt, effectiveModel),
        )
        // Unlike reads, a failed write is reported and then rethrown, so the caller sees it.
        try {
            forecastCacheDao.upsertForecast(entity)
        } catch (e: Exception) {
            databaseErrorManager.reportError(e)
            throw e
        }
    }

    /** Removes stored forecasts fetched before the cutoff; gives how many went. */
    suspend fun deleteStoredForecastsOlderThan(cutoffMillis: Long): Int = withContext(ioDispatcher) {
        // A failed delete is reported and returns 0, the same as deleting nothing.
        try {
            forecastCacheDao.deleteOlderThan(cutoffMillis)
        } catch (e: Exception) {
            databaseErrorManager.reportError(e)
            0
        }
    }
}
