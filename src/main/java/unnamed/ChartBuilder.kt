/*
 * Turns hourly forecast data into inputs for the forecast screen's charts. toForecastPoints builds
 * one hour's sounding from the surface values and from the pressure levels above ground.
 * buildChartData picks a day's daytime hours, lays a fixed grid of altitude levels over them, and
 * interpolates wind onto each level. It also reads each hour's freezing level and CCL. The CCL
 * path reuses toForecastPoints, runs SoundingUtils.analyze on that sounding, and turns the
 * pressure it returns into km with altitudeKm. windProfile and windAt share one list shape:
 * (altitude km, speed, direction), sorted by altitude.
 */
package unnamed

import com.sydafen.data.remote.HourlyForecastData
import com.sydafen.data.remote.HourlyPoint
import com.sydafen.data.remote.PressureLevelPoint
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin

/** Static holder of the forecast screen's chart builders: an hour's sounding and the hourly wind-profile chart. */
object ChartBuilder {
    /** The hour's sounding (one Sounding, levels above ground from the ground up), or none without surface temperature and dew point. */
    @JvmStatic
    fun toForecastPoints(point: HourlyPoint, groundHeightM: Float): List<Sounding> {
        val temperature = point.temperature2m ?: return emptyList()
        val dewPoint = point.dewPoint2m ?: return emptyList()
        // A missing surface pressure is estimated from the ground height through the standard
        // pressure-altitude relation.
        val surfacePressure = point.surfacePressureHpa?.toFloat() ?: Thermodynamics.pressureAtAltitude(groundHeightM.toDouble())
        // A level whose pressure is not below the surface pressure lies at or under the ground and
        // is dropped. Sorting by falling pressure orders the rest from the ground upward.
        val levels = (point.pressureLevels as List<PressureLevelPoint>).filter { it.pressureHpa < surfacePressure }.sortedByDescending { it.pressureHpa }.map {
            SoundingLevel(
                it.pressureHpa.toFloat(), it.temperatureC.toFloat(), it.dewPointC?.toFloat(),
                it.geopotentialHeightM?.toFloat() ?: AtmosphereUtil.altitudeForPressure(it.pressureHpa.toFloat()).toFloat(),
                it.relativeHumidityPercent?.toFloat(),
            )
        }
        // Locale.US keeps the digits ASCII. For example, hour 7 appends "T07:00" to the date.
        val time = point.date + String.format(Locale.US, "T%02d:00", point.hourOfDay)
        return listOf(Sounding(time, temperature.toFloat(), dewPoint.toFloat(), surfacePressure, groundHeightM, levels))
    }

    /**
     * The wind-profile chart of a day's hours 6 to 22: levels every 250 m from just above the
     * ground to the chart's top, wind at each (interpolated by altitude between the 10 m wind and
     * the pressure levels, direction through its components), the freezing level and the CCL.
     */
    @JvmStatic
    fun buildChartData(data: HourlyForecastData, dayIndex: Int, chartTopAltitudeKm: Float): WindProfileData {
        // A dayIndex past the last date gives an empty day, and so empty chart lists rather than
        // an exception.
        val day = data.pointsByDate().values.toList().getOrNull(dayIndex).orEmpty().filter { it.hourOfDay in 6..22 }
        val groundM = (data.elevation ?: 0.0).toFloat()
        val groundKm = groundM / 1000f
        // The first level is the ground plus 100 m, rounded up to a multiple of 50 m. The next
        // ones follow every 250 m. For example, ground 430 m gives 0.53 km, then 10.6 steps,
        // rounded up to 11, so the first level is 0.55 km, then 0.80 and 1.05. The 0.001 tolerance
        // keeps a top that float steps only just overshoot.
        val levels = generateSequence(ceil((groundKm + 0.1f) / 0.05f) * 0.05f) { it + 0.25f }.takeWhile { it <= chartTopAltitudeKm + 0.001f }.toList()
        // Each band runs between the midpoints to its neighbours. The end bands extend half a
        // step, 125 m, beyond their level.
        val layers = levels.mapIndexed { i, level ->
            LevelBand(level, if (i > 0) (levels[i - 1] + level) / 2f else level - 0.125f, if (i < levels.size - 1) (levels[i + 1] + level) / 2f else level + 0.125f)
        }
        val points = day.flatMap { point ->
            val winds = windProfile(point, groundKm)
            // A level outside the hour's wind profile (below the 10 m wind or above the highest
            // usable pressure level) gets no point at all.
            levels.mapNotNull { level -> windAt(winds, level)?.let { HourlyPoint2(point.hourOfDay, level, it.first, it.second) } }
        }
        // Freezing-level height arrives in metres and is charted in km.
        val freezing = day.mapNotNull { point -> point.freezingLevelHeightM?.let { LevelLinePoint(point.hourOfDay, it.toFloat() / 1000f) } }
        // An hour without surface temperature and dew point, or with no CCL pressure from the
        // analysis, or with a CCL outside the sounding's column, adds no CCL point.
        val ccl = day.mapNotNull { point ->
            val sounding = toForecastPoints(point, groundM).firstOrNull()
            val pressure = SoundingUtils.analyze(listOfNotNull(sounding))?.cclPressure
            if (sounding == null || pressure == null) null else altitudeKm(sounding, pressure)?.let { LevelLinePoint(point.hourOfDay, it) }
        }
        return WindProfileData(day.map { it.hourOfDay }, levels, layers, points, freezing, ccl, emptyList())
    }

    /** (altitude km, speed km/h, direction °) from the 10 m wind up through the levels above ground. */
    private fun windProfile(point: HourlyPoint, groundKm: Float): List<Triple<Float, Float, Float>> {
        // The 10 m wind is placed 10 m above the ground, so it is the profile's lowest point
        // whenever it exists.
        val surface = if (point.windSpeed10m != null && point.windDirection10m != null)
            listOf(Triple(groundKm + 0.01f, point.windSpeed10m.toFloat(), point.windDirection10m.toFloat())) else emptyList()
        val aloft = (point.pressureLevels as List<PressureLevelPoint>).mapNotNull {
            val height = it.geopotentialHeightM?.toFloat()?.div(1000f)
            // Levels without a height, at or below the ground, or missing speed or direction are
            // skipped.
            if (height == null || height <= groundKm || it.windSpeedKmh == null || it.windDirectionDeg == null) null
            else Triple(height, it.windSpeedKmh.toFloat(), it.windDirectionDeg.toFloat())
        }
        // windAt scans neighbouring pairs, so the list must be in rising altitude.
        return (surface + aloft).sortedBy { it.first }
    }

    private fun windAt(winds: List<Triple<Float, Float, Float>>, altitudeKm: Float): Pair<Float, Float>? {
        // Returns the first pair of neighbours that brackets the altitude. With fewer than two
        // winds nothing brackets it, and the result is null.
        for (i in 0 until winds.size - 1) {
            val (z0, s0, d0) = winds[i]
            val (z1, s1, d1) = winds[i + 1]
            if (altitudeKm < z0 || altitudeKm > z1) continue
            // Two winds at the same height give f = 0, so the lower one is used rather than
            // dividing by zero.
            val f = if (z1 > z0) (altitudeKm - z0) / (z1 - z0) else 0f
            val r0 = Math.toRadians(d0.toDouble())
            val r1 = Math.toRadians(d1.toDouble())
            // Direction is blended through east and north components so it turns the short way.
            // For example, 350° and 10° at equal speed meet at 0°, not at the 180° a plain average
            // of degrees would give.
            val u = s0 * sin(r0) + (s1 * sin(r1) - s0 * sin(r0)) * f
            val v = s0 * cos(r0) + (s1 * cos(r1) - s0 * cos(r0)) * f
            // atan2 gives -180 to 180. Adding 360 and taking the remainder maps this to 0 up to
            // below 360.
            val direction = (Math.toDegrees(atan2(u, v)) + 360.0) % 360.0
            // Speed is interpolated linearly on its own, not as the length of the blended (u, v)
            // vector.
            return s0 + (s1 - s0) * f to direction.toFloat()
        }
        return null
    }

    /** Altitude (km) of a pressure in a sounding, interpolated in log-pressure from the ground up. */
    private fun altitudeKm(sounding: Sounding, pressure: Float): Float? {
        // The column starts with the surface pressure at the ground elevation, followed by the
        // levels as toForecastPoints ordered them.
        val column = listOf(sounding.surfacePressure to sounding.elevationM) + sounding.levels.map { it.pressure to it.altitudeM }
        for (i in 0 until column.size - 1) {
            val (p0, z0) = column[i]
            val (p1, z1) = column[i + 1]
            // The altitude is linear in ln(pressure). For example, 1000 hPa at 0 m and 850 hPa at
            // 1500 m put 925 hPa at 1500 × 0.078 / 0.163 ≈ 720 m, returned as 0.72 km. A pressure
            // above the surface value or below the top level finds no pair and gives null.
            if (pressure <= p0 && pressure >= p1) return (z0 + (z1 - z0) * ln(p0 / pressure) / ln(p0 / p1)) / 1000f
        }
        return null
    }
}
