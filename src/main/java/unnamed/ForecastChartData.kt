/*
 * Plain holders for a day's weather strips, the wind-profile chart and the Stüve read-out. Every
 * property is a @JvmField, so Java chart code reads the fields directly with no getters.
 * WeatherStripData and WindProfileData are ordinary classes compared by identity, while the
 * samples and ForecastPoint are data classes compared by value. Samples carry their own hour
 * index. Wind-profile altitudes are in km, whereas ForecastPoint gives altitude in metres.
 * ForecastPoint's values are nullable wherever the read-out may lack that quantity.
 */
package unnamed

/** The weather strips of one day: hours, cloud layers, rain, radiation and sunshine. */
class WeatherStripData(
    @JvmField val labels: List<Int>,
    @JvmField val hourlyCloudCover: List<CloudCoverSample>,
    @JvmField val hourlyPrecipitationMm: List<PrecipitationSample>,
    @JvmField val solarPoints: List<RadiationSample>,
    /** Sunshine duration in seconds per hour. */
    @JvmField val hourlyWindKmh: List<SunshineSample>,
)

/** Low, mid and high cloud cover (%) of an hour. */
data class CloudCoverSample(@JvmField val hour: Int, @JvmField val low: Float, @JvmField val mid: Float, @JvmField val high: Float)

/** Rain of an hour: amount (mm) and probability (%). */
data class PrecipitationSample(@JvmField val amount: Float, @JvmField val chance: Float, @JvmField val hour: Int)

/** Shortwave radiation (W/m²) of an hour. */
data class RadiationSample(@JvmField val hour: Int, @JvmField val irradiance: Float)

/** Sunshine of an hour, in seconds. */
data class SunshineSample(@JvmField val hour: Int, @JvmField val speed: Float)

/** The hourly wind-profile chart: hours, altitude levels (km) with their bands, wind per hour and level, freezing-level and CCL lines; otherLevels is a third line no chart draws. */
class WindProfileData(
    @JvmField val hours: List<Int>,
    @JvmField val levels: List<Float>,
    @JvmField val layers: List<LevelBand>,
    @JvmField val points: List<HourlyPoint2>,
    @JvmField val freezingLevels: List<LevelLinePoint>,
    @JvmField val cclLevels: List<LevelLinePoint>,
    @JvmField val otherLevels: List<LevelLinePoint>,
) {
    fun getHours(): List<Int> = hours
}

/** An altitude level (km) and the band it covers. */
data class LevelBand(@JvmField val level: Float, @JvmField val bottom: Float, @JvmField val top: Float)

/** Wind at an hour and altitude (km): speed in km/h, direction in degrees. */
data class HourlyPoint2(@JvmField val hour: Int, @JvmField val level: Float, @JvmField val speed: Float, @JvmField val direction: Float)

/** A line point at an hour and altitude (km). */
data class LevelLinePoint(@JvmField val hour: Int, @JvmField val level: Float)

/** The Stüve chart's read-out at a pressure: altitude (m), temperature, dew point, the extra curve's value, the temperature used, θ (K), the dry-adiabatic surface temperature and the nearest wind. */
data class ForecastPoint(
    @JvmField val pressure: Float,
    @JvmField val altitudeM: Int,
    @JvmField val temperature: Float?,
    @JvmField val dewPoint: Float?,
    @JvmField val extra: Float?,
    @JvmField val effectiveTemperature: Float?,
    @JvmField val potentialTemperature: Float?,
    @JvmField val surfaceTemperature: Float?,
    @JvmField val windSpeed: Float?,
    @JvmField val windDirection: Float?,
)
