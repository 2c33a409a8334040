/*
 * Holds the value types the Stüve chart draws and reads. Sounding and SoundingLevel carry one
 * hour's model data; SoundingData bundles the curves built from it as Point lists with the wind
 * Samples and HumidityLayers; ChartScale turns temperatures into x positions. Point and
 * ProfileLevel have Java-facing constructors taking a defaults mask: they always set isMeasured or
 * isSynthetic to false, and ProfileLevel's leaves humidity and cloud cover null. The data classes
 * compare by value, while SoundingData and ChartScale compare by identity.
 */
package unnamed

import java.util.AbstractList

/**
 * The sounding as the Stüve chart and its read-out take it: points of the temperature, dew-point
 * and parcel curves, profile levels, wind samples, humidity bands, one hour's SoundingData and the
 * chart's scale. Pressures are in hPa, temperatures in °C.
 */

/** A point of a curve; altitude in metres when known; isMeasured marks points from model data. */
data class Point(
    @JvmField val pressure: Float,
    @JvmField val temperature: Float,
    @JvmField val altitude: Float?,
    @JvmField val isMeasured: Boolean,
) {
    /** The default-argument constructor as the Java calls it: mask bit 4 leaves out altitude, bit 8 the flag. */
    constructor(pressure: Float, temperature: Float, altitude: Float?, defaults: Int) :
        this(pressure, temperature, if (defaults and 4 != 0) null else altitude, false)
}

/** One level of a profile; altitude in km, humidity and cloud cover in %. */
data class ProfileLevel(
    @JvmField val pressure: Float,
    @JvmField val temperature: Float,
    @JvmField val dewPoint: Float?,
    @JvmField val altitudeKm: Float,
    @JvmField val relativeHumidity: Float?,
    @JvmField val cloudCover: Float?,
    @JvmField val windSpeedKmh: Float?,
    @JvmField val isSynthetic: Boolean,
) {
    /** The default-argument constructor as the Java calls it (humidity and cloud cover left out; mask bit 64 leaves out the wind). */
    constructor(pressure: Float, temperature: Float, dewPoint: Float?, altitudeKm: Float, windSpeedKmh: Float?, defaults: Int) :
        this(pressure, temperature, dewPoint, altitudeKm, null, null, if (defaults and 64 != 0) null else windSpeedKmh, false)
}

/** Wind at one pressure level: speed in km/h, direction in degrees. */
data class Sample(@JvmField val pressure: Float, @JvmField val speed: Float, @JvmField val direction: Float)

/** A layer between two pressures with its mean relative humidity (0..1). */
data class HumidityLayer(@JvmField val topPressure: Float, @JvmField val bottomPressure: Float, @JvmField val relativeHumidity: Float)

/** One level of a Sounding; altitude in metres. */
data class SoundingLevel(
    @JvmField val pressure: Float,
    @JvmField val temperature: Float,
    @JvmField val dewPoint: Float?,
    @JvmField val altitudeM: Float,
    @JvmField val relativeHumidity: Float?,
)

/** One hour's sounding: time ("…THH:00"), surface values and the levels above ground. */
data class Sounding(
    @JvmField val time: String,
    @JvmField val surfaceTemperature: Float,
    @JvmField val surfaceDewPoint: Float,
    @JvmField val surfacePressure: Float,
    @JvmField val elevationM: Float,
    @JvmField val levels: List<SoundingLevel>,
)

/** The sounding's convective condensation level (hPa) and the surface temperature that reaches it (°C). */
data class SoundingAnalysis(@JvmField val cclPressure: Float?, @JvmField val maxTemperature: Float?)

/** The Stüve chart's data for one hour. */
class SoundingData(
    @JvmField val pressureLevels: List<Float>,
    @JvmField val temperatureProfile: AbstractList<Point>,
    @JvmField val dewPointProfile: AbstractList<Point>,
    @JvmField val parcelPath: ArrayList<Point>,
    @JvmField val windSamples: ArrayList<Sample>,
    @JvmField val cclPressure: Float?,
    @JvmField val maxTemperature: Float?,
    @JvmField val soundings: List<Sounding>,
    @JvmField val humidityLayers: List<HumidityLayer>,
    @JvmField val hour: Int,
    @JvmField val surfacePressure: Float,
)

/** A temperature window in °C. */
data class ValueRange(@JvmField val start: Float, @JvmField val end: Float)

/**
 * The Stüve chart's axes: pressure minValue (top) to maxValue (bottom) on a log scale from startPx
 * down to endPx, temperatures of temperatureRange from leftPx to rightPx (isotherms upright).
 */
class ChartScale(
    @JvmField val minValue: Float,
    @JvmField val maxValue: Float,
    @JvmField val temperatureRange: ValueRange,
    @JvmField val leftPx: Float,
    @JvmField val rightPx: Float,
    @JvmField val startPx: Float,
    @JvmField val endPx: Float,
) {
    // x is linear in temperature and ignores pressure: with range −40..40 °C, leftPx 0 and rightPx
    // 800, 0 °C maps to 40 / 80 × 800 = 400. A zero-width range divides by zero in Float and gives
    // a non-finite value, not an exception.
    fun xFor(temperature: Float, pressure: Float): Float =
        leftPx + (temperature - temperatureRange.start) / (temperatureRange.end - temperatureRange.start) * (rightPx - leftPx)

    // The inverse of xFor, also ignoring pressure: on the same scale x = 600 gives −40 + 600 / 800
    // × 80 = 20 °C, and x outside leftPx..rightPx extrapolates past the range.
    fun temperatureAt(x: Float, pressure: Float): Float =
        temperatureRange.start + (x - leftPx) / (rightPx - leftPx) * (temperatureRange.end - temperatureRange.start)
}

/** What drives surface heating in one hour: radiation in W/m², cloud cover in %, precipitation in mm. */
data class ThermalInputs(
    @JvmField val hour: Int,
    @JvmField val radiation: Float?,
    @JvmField val previousRadiation: Float?,
    @JvmField val cloudCoverLow: Float?,
    @JvmField val cloudCoverMid: Float?,
    @JvmField val cloudCoverHigh: Float?,
    @JvmField val precipitation: Float?,
    @JvmField val isDay: Boolean?,
)
