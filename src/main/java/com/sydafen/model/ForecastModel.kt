/*
 * Each constant pairs the model name sent to the API with how many days it forecasts; for example,
 * GFS_SEAMLESS covers 16.
 */
package com.sydafen.model

/** The Open-Meteo weather models the forecast can come from: the API's model name and how many days it covers. */
enum class ForecastModel(val apiName: String, val availableForecastDays: Int) {
    ICON_SEAMLESS("icon_seamless", 7),
    GFS_SEAMLESS("gfs_seamless", 16),
    ECMWF_IFS025("ecmwf_ifs025", 15),
    METEOFRANCE_SEAMLESS("meteofrance_seamless", 4)
}
