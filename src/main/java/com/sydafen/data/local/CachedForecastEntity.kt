package com.sydafen.data.local

/**
 * Row of the forecast_cache table (key placeId + modelApiName): the forecast payload as
 * HourlyForecastData JSON, when it was fetched and when the model is expected to have new data.
 */
data class CachedForecastEntity(
    val placeId: String,
    val modelApiName: String,
    val resolvedModelApiName: String,
    val forecastDays: Int,
    val hourlyDataJson: String,
    val fetchedAtMillis: Long,
    val nextExpectedUpdateMillis: Long,
)
