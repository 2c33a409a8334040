/*
 * Declares one suspending forecast request. Retrofit sends each argument as the query parameter
 * named in its annotation and parses the reply into OpenMeteoHourlyForecastResponse. The string
 * arguments are sent exactly as given.
 */
package unnamed

import com.sydafen.data.remote.OpenMeteoHourlyForecastResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit service of the Open-Meteo forecast API (GET v1/forecast under https://api.open-meteo.com/). */
interface OpenMeteoService {
    @GET("v1/forecast")
    suspend fun getForecast(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("hourly") hourly: String,
        @Query("daily") daily: String,
        @Query("models") models: String,
        @Query("forecast_days") forecastDays: Int,
        @Query("timezone") timezone: String
    ): OpenMeteoHourlyForecastResponse
}
