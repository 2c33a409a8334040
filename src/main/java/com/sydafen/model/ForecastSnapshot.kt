package com.sydafen.model

import com.sydafen.data.remote.HourlyForecastData

/**
 * A forecast as the app holds it for one place and model: its days, the hourly data behind them,
 * the model that produced it, when it was fetched and when that model run was made.
 */
data class ForecastSnapshot(
    val days: List<DailyForecast>,
    val updatedAtUtcMillis: Long,
    val hourlyData: HourlyForecastData? = null,
    val resolvedModel: ForecastModel?,
    val expectedDays: Int,
    val modelGeneratedAtMillis: Long? = null,
)
