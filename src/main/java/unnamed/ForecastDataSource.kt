/*
 * Reads a bundled JSON asset and decodes it into hourly forecast data with the injected Json
 * instance.
 */
package unnamed

import android.content.Context
import com.sydafen.data.remote.HourlyForecastData
import kotlinx.serialization.json.Json

/** The teaching forecast of the SIMULATED data mode, an asset in the app's cached forecast format. */
class ForecastDataSource(private val context: Context, private val json: Json) {
    /**
     * The whole asset is read as UTF-8 text before decoding. use closes the stream even when
     * decoding throws, and a missing asset or malformed JSON propagates to the caller.
     */
    fun loadTeachingData(): HourlyForecastData =
        context.assets.open("teaching_forecast.json").use { input ->
            json.decodeFromString(HourlyForecastData.Companion.serializer(), input.readBytes().decodeToString())
        }
}
