/*
 * Resolves a forecast snapshot for one place and model through up to three tiers: the in-memory
 * cache, the database, then a source chosen by settings.mode. A cached entry ends the call only
 * when no refresh is forced and SnapshotValidator accepts it for the requested model and day
 * count. The database is read only in REAL mode. Otherwise the snapshot comes from teaching data,
 * generated fake days, or a network fetch that is also saved to the database. Every path that
 * loads something ends by writing it into cache.value under the same key.
 */
package unnamed

import com.sydafen.data.remote.HourlyForecastData
import com.sydafen.model.DailyForecast
import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot
import com.sydafen.model.SavedPlace
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.text.SimpleDateFormat

/** Loads, caches, maps, and persists a forecast snapshot for one place/model. */
internal suspend fun ForecastRepository.loadForecastSnapshot(
    place: SavedPlace,
    model: ForecastModel,
    forceRefresh: Boolean,
    days: Int
) {
    // The key combines place id and model, so one place under two models holds two separate
    // entries.
    val key = cacheKey(place.id, model)
    val currentCache = cache.value
    if (
        !forceRefresh &&
        currentCache.containsKey(key) &&
        currentCache[key]?.let {
            // A key mapped to null, or a snapshot the validator rejects, falls through to loading.
            SnapshotValidator.isFresh(
                snapshot = it,
                requestedModel = model,
                expectedDays = days,
                nowMillis = System.currentTimeMillis()
            )
        } == true
    ) {
        return@loadForecastSnapshot
    }

    if (!forceRefresh && settings.mode.value == DataMode.REAL) {
        val persisted = loadFromDatabase(place.id, model, days)
        if (persisted != null) {
            // The map is replaced rather than mutated, so holders of the previous value keep an
            // unchanged map. An empty cache gets an immutable single-entry map.
            cache.value = cache.value.let { existing ->
                if (existing.isEmpty()) {
                    Collections.singletonMap(key, persisted)
                } else {
                    existing.toMutableMap().apply {
                        put(key, persisted)
                    }
                }
            }
            return@loadForecastSnapshot
        }
    }

    // The mode is read again here, apart from the read at the database check.
    val snapshot = when (settings.mode.value) {
        DataMode.SIMULATED -> {
            // Place, model and days are not used in this branch. The resolved model is always
            // ICON_SEAMLESS, and the expected day count is whatever the payload holds.
            val payload: HourlyForecastData = dataSource.loadTeachingData()
            val now = System.currentTimeMillis()
            ForecastSnapshot(
                days = payload.dailyForecasts as List<DailyForecast>,
                updatedAtUtcMillis = now,
                hourlyData = payload,
                resolvedModel = ForecastModel.ICON_SEAMLESS,
                expectedDays = payload.dailyForecasts.size,
                modelGeneratedAtMillis = now
            )
        }

        DataMode.FAKE -> {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val calendar = Calendar.getInstance(Locale.US)
            val daily = buildList(days) {
                repeat(days) { index ->
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar.add(Calendar.DAY_OF_YEAR, index)
                    // Day index 2 gives 20.0 °C, 10.2 °C and code 1; the code alternates between
                    // 1 and 3.
                    add(
                        DailyForecast(
                            date = dateFormat.format(calendar.time),
                            maxTemperatureCelsius = 18.0 + index.toDouble(),
                            minTemperatureCelsius = 9.0 + index * 0.6,
                            weatherCode = if (index % 2 == 0) 1 else 3
                        )
                    )
                }
            }
            // hourlyData and modelGeneratedAtMillis are not passed for fake snapshots.
            ForecastSnapshot(
                days = daily,
                updatedAtUtcMillis = System.currentTimeMillis(),
                resolvedModel = model,
                expectedDays = daily.size
            )
        }

        DataMode.REAL -> {
            val response = api.fetch(
                latitude = place.latitude,
                longitude = place.longitude,
                model = model,
                days = days
            )
            val now = System.currentTimeMillis()
            val adjustedNow = ColorFactory.adjustTimestamp(now, response.first)
            // The expected day count is capped by what the response holds: 7 requested but 5
            // returned gives 5.
            val coverageEnd = minOf(response.second.dailyForecasts.size, days)
            ForecastSnapshot(
                days = response.second.dailyForecasts as List<DailyForecast>,
                updatedAtUtcMillis = now,
                hourlyData = response.second,
                resolvedModel = response.first,
                expectedDays = coverageEnd,
                modelGeneratedAtMillis = adjustedNow
            ).also {
                // The save happens before the cache update, so if the fetch or the save throws,
                // the cache keeps its old value.
                saveToDatabase(
                    placeId = place.id,
                    requestedModel = model,
                    effectiveModel = response.first,
                    days = coverageEnd,
                    payload = response.second,
                    fetchedAt = it.updatedAtUtcMillis
                )
            }
        }
    }
    // This uses the same replace-rather-than-mutate update as the database path.
    cache.value = cache.value.let { existing ->
        if (existing.isEmpty()) {
            Collections.singletonMap(key, snapshot)
        } else {
            existing.toMutableMap().apply {
                put(key, snapshot)
            }
        }
    }
}
