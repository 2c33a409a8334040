package com.sydafen.model

import kotlinx.serialization.Serializable

/** One forecast day: its date (yyyy-MM-dd), maximum and minimum temperature (°C) and WMO weather code. */
@Serializable
data class DailyForecast(
    val date: String,
    val maxTemperatureCelsius: Double,
    val minTemperatureCelsius: Double,
    val weatherCode: Int
)
