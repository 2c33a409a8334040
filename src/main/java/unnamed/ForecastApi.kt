/*
 * fetch suspends on one service call that asks for every hourly and daily variable under the
 * model's API name, then converts the response. The variable lists are built once from the
 * response serializers.
 */
package unnamed

import com.sydafen.data.remote.HourlyForecastData
import com.sydafen.data.remote.OpenMeteoDailyResponse
import com.sydafen.data.remote.OpenMeteoHourlyResponse
import com.sydafen.model.ForecastModel
import kotlinx.serialization.descriptors.elementNames

/**
 * Fetches the Open-Meteo forecast of a place under a model (every hourly, pressure-level and daily
 * variable the response models hold, in the place's local time) and maps it with
 * OpenMeteoPressureMapper. Returns the model the data comes from with the data.
 */
class ForecastApi(private val service: OpenMeteoService) {

    suspend fun fetch(
        latitude: Double,
        longitude: Double,
        model: ForecastModel,
        days: Int
    ): Pair<ForecastModel, HourlyForecastData> {
        // forecastDays is capped at the model's limit: asking for 16 days from a model that offers
        // 7 requests 7. The timezone "auto" lets Open-Meteo pick the place's zone.
        val response = service.getForecast(
            latitude = latitude,
            longitude = longitude,
            hourly = HOURLY_VARIABLES,
            daily = DAILY_VARIABLES,
            models = model.apiName,
            forecastDays = minOf(days, model.availableForecastDays),
            timezone = "auto"
        )
        return model to OpenMeteoPressureMapper.toHourlyForecastData(response)
    }

    /**
     * Every serial name except time is requested, so a field added to a response model is
     * requested too.
     */
    private companion object {
        // The serial names of the response models are Open-Meteo's variable names.
        val HOURLY_VARIABLES = OpenMeteoHourlyResponse.serializer().descriptor.elementNames
            .filter { it != "time" }.joinToString(",")
        val DAILY_VARIABLES = OpenMeteoDailyResponse.Companion.serializer().descriptor.elementNames
            .filter { it != "time" }.joinToString(",")
    }
}
