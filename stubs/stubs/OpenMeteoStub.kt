// Stand-in for the Open-Meteo forecast API (GET https://api.open-meteo.com/v1/forecast): it computes every
// requested hourly and daily field from the request itself with a simple model atmosphere.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.random.Random

class OpenMeteoStub : StubServer("") {

    override fun answer(path: String, query: Map<String, String>): Pair<Int, String> {
        if (path != "/v1/forecast") return 404 to failure("Not Found")
        val started = System.nanoTime()
        val lat = query["latitude"]?.toDoubleOrNull()
            ?: return 400 to failure("Value of type 'Float' required for key 'latitude'.")
        val lon = query["longitude"]?.toDoubleOrNull()
            ?: return 400 to failure("Value of type 'Float' required for key 'longitude'.")
        if (lat !in -90.0..90.0) return 400 to failure("Latitude must be in range of -90 to 90°. Given: $lat.")
        if (lon !in -180.0..180.0) return 400 to failure("Longitude must be in range of -180 to 180°. Given: $lon.")
        val days = query["forecast_days"]?.let { it.toIntOrNull() ?: -1 } ?: 7
        if (days !in 0..16) return 400 to failure("Forecast days is invalid. Allowed range 0 to 16.")
        // Units are fixed as the fields list them; options such as temperature_unit or
        // wind_speed_unit are ignored here, though the real API converts to them.
        val hourly = query["hourly"].orEmpty().split(',').filter { it.isNotBlank() }
        val daily = query["daily"].orEmpty().split(',').filter { it.isNotBlank() }
        hourly.firstOrNull { hourlyField(it) == null }?.let {
            return 400 to failure("Cannot initialize SurfaceAndPressureVariable<ForecastSurfaceVariable, ForecastPressureVariable> from invalid String value $it for key ")
        }
        daily.firstOrNull { DAILY[key(it)] == null }?.let {
            return 400 to failure("Cannot initialize ForecastVariableDaily from invalid String value $it for key ")
        }
        val timezone = query["timezone"] ?: "GMT"
        val zone = try {
            // For "auto" the zone is a whole-hour fixed offset from the longitude, e.g. longitude
            // 13.4 gives 13.4 / 15 ≈ 0.89, rounded to UTC+1, whereas the real API uses the
            // location's named time zone with its daylight-saving rules.
            if (timezone == "auto") ZoneOffset.ofHours((lon / 15).roundToInt()) else ZoneId.of(timezone)
        } catch (e: Exception) {
            return 400 to failure("Invalid timezone")
        }
        val now = Instant.now()
        val offset = zone.rules.getOffset(now)
        val start = LocalDate.now(zone).atStartOfDay()
        // Any models value is accepted and only seeds the wave phases, so each name gives a
        // different but repeatable forecast; the real API rejects unknown model names.
        val place = ModelPlace(lat, lon, query["models"] ?: "best_match")
        val hours = (0 until days * 24).map { ModelHour(place, start.plusHours(it.toLong()).toEpochSecond(offset)) }
        val body = buildJsonObject {
            // The requested coordinates are echoed unchanged, while the real API answers with
            // those of the grid cell it used.
            put("latitude", lat)
            put("longitude", lon)
            put("generationtime_ms", (System.nanoTime() - started) / 1e6)
            put("utc_offset_seconds", offset.totalSeconds)
            val fixed = "GMT" + (if (offset.totalSeconds == 0) "" else "%+d".format(offset.totalSeconds / 3600))
            put("timezone", if (zone is ZoneOffset) fixed else timezone)
            put("timezone_abbreviation", if (zone is ZoneOffset) fixed else DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH).format(now.atZone(zone)))
            put("elevation", place.elevation)
            if (hourly.isNotEmpty()) {
                putJsonObject("hourly_units") {
                    put("time", "iso8601")
                    for (name in hourly) put(name, hourlyField(name)!!.unit)
                }
                putJsonObject("hourly") {
                    put("time", JsonArray(hours.indices.map { JsonPrimitive(start.plusHours(it.toLong()).toString()) }))
                    for (name in hourly) {
                        val field = hourlyField(name)!!
                        put(name, JsonArray(hours.map { number(field.value(it), field.decimals) }))
                    }
                }
            }
            if (daily.isNotEmpty()) {
                putJsonObject("daily_units") {
                    put("time", "iso8601")
                    for (name in daily) put(name, DAILY[key(name)]!!.unit)
                }
                putJsonObject("daily") {
                    put("time", JsonArray((0 until days).map { JsonPrimitive(start.toLocalDate().plusDays(it.toLong()).toString()) }))
                    for (name in daily) {
                        val field = DAILY[key(name)]!!
                        put(name, JsonArray(hours.chunked(24).map { number(field.value(it), field.decimals) }))
                    }
                }
            }
        }
        return 200 to body.toString()
    }

    private class Field<T>(val unit: String, val decimals: Int, val value: (T) -> Double)

    private companion object {
        // Open-Meteo also takes its older names without the inner underscores (windspeed_10m, weathercode).
        fun key(name: String) = name.replace("_", "").lowercase()

        fun number(value: Double, decimals: Int): JsonPrimitive =
            if (decimals == 0) JsonPrimitive(value.roundToLong()) else JsonPrimitive((value * 10).roundToLong() / 10.0)

        /**
         * Only these surface variables exist here; any other hourly name, such as apparent
         * temperature or visibility, gets a 400 answer though the real API serves it.
         */
        val SURFACE = mapOf<String, Field<ModelHour>>(
            "temperature2m" to Field("°C", 1) { it.t2 },
            "dewpoint2m" to Field("°C", 1) { it.td2 },
            "relativehumidity2m" to Field("%", 0) { it.rh2 },
            "surfacepressure" to Field("hPa", 1) { it.surfacePressure },
            "cloudcover" to Field("%", 0) { it.cloudTotal },
            "cloudcoverlow" to Field("%", 0) { it.cloudLow },
            "cloudcovermid" to Field("%", 0) { it.cloudMid },
            "cloudcoverhigh" to Field("%", 0) { it.cloudHigh },
            "precipitation" to Field("mm", 1) { it.precipitation },
            "precipitationprobability" to Field("%", 0) { it.precipitationProbability },
            "weathercode" to Field("wmo code", 0) { it.weatherCode.toDouble() },
            "windspeed10m" to Field("km/h", 1) { it.wind10.first },
            "winddirection10m" to Field("°", 0) { it.wind10.second },
            "windgusts10m" to Field("km/h", 1) { it.gusts10 },
            "shortwaveradiation" to Field("W/m²", 1) { it.shortwave },
            "sunshineduration" to Field("s", 1) { it.sunshine },
            "isday" to Field("", 0) { if (it.isDay) 1.0 else 0.0 },
            "cape" to Field("J/kg", 1) { it.convection.cape },
            "convectiveinhibition" to Field("J/kg", 1) { it.convection.cin },
            "liftedindex" to Field("", 1) { it.convection.liftedIndex },
            "boundarylayerheight" to Field("m", 0) { it.boundaryLayerHeight },
            "freezinglevelheight" to Field("m", 1) { it.freezingLevel },
        )

        val LEVEL = Regex("(temperature|dewpoint|relativehumidity|cloudcover|windspeed|winddirection|geopotentialheight)(\\d+)hpa")

        fun hourlyField(name: String): Field<ModelHour>? {
            SURFACE[key(name)]?.let { return it }
            val match = LEVEL.matchEntire(key(name)) ?: return null
            val p = match.groupValues[2].toDouble()
            // Any whole pressure from 10 to 1000 hPa is accepted, e.g. temperature_123hPa, whereas
            // the real API serves only a fixed set of levels.
            if (p !in 10.0..1000.0) return null
            return when (match.groupValues[1]) {
                "temperature" -> Field("°C", 1) { it.temperature(it.heightOf(p)) }
                "dewpoint" -> Field("°C", 1) { it.dewPoint(it.heightOf(p)) }
                "relativehumidity" -> Field("%", 0) { it.relativeHumidity(it.heightOf(p)) }
                "cloudcover" -> Field("%", 0) { it.cloudCover(it.heightOf(p)) }
                "windspeed" -> Field("km/h", 1) { it.wind(it.heightOf(p)).first }
                "winddirection" -> Field("°", 0) { it.wind(it.heightOf(p)).second }
                else -> Field("m", 1) { it.heightOf(p) }
            }
        }

        /**
         * Only these three daily variables exist here; any other daily name gets a 400 answer,
         * though the real API offers many more, such as sunrise and precipitation sums.
         */
        val DAILY = mapOf<String, Field<List<ModelHour>>>(
            "temperature2mmax" to Field("°C", 1) { day -> day.maxOf { it.t2 } },
            "temperature2mmin" to Field("°C", 1) { day -> day.minOf { it.t2 } },
            // the most severe code of the day, as Open-Meteo gives it
            "weathercode" to Field("wmo code", 0) { day -> day.maxOf { it.weatherCode }.toDouble() },
        )
    }
}

private const val G = 9.80665
private const val RD = 287.05
private const val CP = 1004.0
private const val LV = 2.5e6
private const val EPS = 0.622
private const val Z_BOTTOM = -600.0
private const val DZ = 20.0
private const val NZ = 1500

/** Saturation vapour pressure (hPa) over water, Magnus formula, and its inverse. */
private fun saturation(tC: Double) = 6.112 * exp(17.67 * tC / (tC + 243.5))
private fun dewPointOf(vapourHpa: Double) = ln(vapourHpa / 6.112).let { 243.5 * it / (17.67 - it) }
private fun clamp01(x: Double) = x.coerceIn(0.0, 1.0)

/** Terrain height: a few mountain ranges as smooth bumps with ridges and valleys on them, over low hills. */
private fun terrain(lat: Double, lon: Double): Double {
    var mountains = 0.0
    for (r in RANGES) {
        mountains += r[4] * exp(-0.5 * (((lat - r[0]) / r[2]).pow(2) + ((lon - r[1]) / r[3]).pow(2)))
    }
    val hills = 150 + 120 * sin(lat * 1.7) * cos(lon * 1.3)
    return max(0.0, hills + mountains * (1 + 0.3 * sin(lat * 40) * sin(lon * 29))).roundToInt().toDouble()
}

// latitude, longitude, their spreads (degrees) and height (m)
private val RANGES = listOf(
    doubleArrayOf(45.6, 7.0, 0.9, 1.0, 1300.0), // Western Alps
    doubleArrayOf(46.8, 11.0, 0.7, 3.0, 1300.0), // Central and Eastern Alps
    doubleArrayOf(42.7, 0.5, 0.45, 2.2, 1300.0), // Pyrenees
    doubleArrayOf(38.5, 33.0, 2.0, 7.0, 1000.0), // Anatolia
    doubleArrayOf(32.0, 86.0, 4.5, 12.0, 4200.0), // Himalaya and Tibet
    doubleArrayOf(9.0, 39.0, 4.0, 3.0, 1800.0), // Ethiopian highlands
    doubleArrayOf(-28.0, 27.0, 4.0, 5.0, 1200.0), // South African plateau
    doubleArrayOf(41.0, -108.0, 7.0, 3.5, 2000.0), // Rocky Mountains
    doubleArrayOf(21.0, -101.0, 4.0, 3.0, 1800.0), // Mexican plateau
    doubleArrayOf(-18.0, -68.5, 14.0, 2.2, 3200.0), // Andes
)

// periods (days) of the weather waves: temperature (2), moisture (2), mid cloud, high cloud, wind, pressure
private val PERIODS = doubleArrayOf(5.3, 8.1, 6.7, 4.1, 3.7, 2.9, 5.9, 7.3)

/** One place under one model: its terrain and the phases (from the model's name) of weather waves that drift east. */
private class ModelPlace(val lat: Double, val lon: Double, model: String) {
    // The elevation is that of the made-up relief from terrain(), not of a measured height model
    // as the real API reports.
    val elevation = terrain(lat, lon)
    val hemisphere = if (lat >= 0) 1.0 else -1.0
    private val phases = Random(model.hashCode()).let { random -> DoubleArray(PERIODS.size) { random.nextDouble() * 2 * PI } }

    fun wave(i: Int, days: Double) = sin(2 * PI * (days / PERIODS[i] - lon / 30 - lat / 45) + phases[i])

    /** Sine of the sun's elevation at a time given in days since 1970-01-01T00:00Z. */
    fun sunSine(days: Double): Double {
        val declination = Math.toRadians(23.44) * sin(2 * PI * (days.mod(365.2425) - 80) / 365.2425)
        val hourAngle = 2 * PI * (days.mod(1.0) + lon / 360 - 0.5)
        val phi = Math.toRadians(lat)
        return sin(phi) * sin(declination) + cos(phi) * cos(declination) * cos(hourAngle)
    }
}

/** The whole column over a place at one hour (epochSecond, UTC). Heights are metres above sea level. */
private class ModelHour(val place: ModelPlace, epochSecond: Long) {
    private val days = epochSecond / 86400.0
    private val solarHour = (days.mod(1.0) * 24 + place.lon / 15).mod(24.0)
    private val season = place.hemisphere * sin(2 * PI * (days.mod(365.2425) - 105) / 365.2425)
    private val absLat = abs(place.lat)
    private val moisture = clamp01(0.5 + 0.3 * place.wave(2, days) + 0.2 * place.wave(3, days))
    private val midMoisture = clamp01(moisture * (0.7 + 0.5 * place.wave(4, days)))
    private val highMoisture = clamp01(0.45 + 0.55 * place.wave(5, days))
    private val windiness = clamp01(0.5 + 0.4 * place.wave(6, days))

    // free atmosphere: a daily mean sea-level temperature, 6.5 K/km up to the tropopause, isothermal above
    private val seaLevelTemperature = 28 - 0.007 * absLat * absLat + 0.2 * absLat * season +
        3 * place.wave(0, days) + 1.5 * place.wave(1, days)
    private val tropopause = (16500 - 100 * absLat).coerceIn(9000.0, 16500.0)
    private fun freeTemperature(z: Double) = seaLevelTemperature - 0.0065 * min(z, tropopause)

    // surface: a daily cycle (warmest at 14:30 solar time) that is larger under a clear sky and a high sun
    private val zs = place.elevation
    val isDay = place.sunSine(days) > 0
    private val dayAngle = (solarHour - 14.5) / 24 * 2 * PI
    private val noonSine = cos(Math.toRadians(place.lat) - Math.toRadians(23.44) * sin(2 * PI * (days.mod(365.2425) - 80) / 365.2425))
    private val clearness = 1 - 0.8 * clamp01((moisture - 0.35) / 0.55)
    private val amplitude = (1.5 + 6.5 * clearness) * (0.4 + 0.6 * max(0.0, noonSine))
    val t2 = freeTemperature(zs) + 0.5 + amplitude * (0.8 * cos(dayAngle) + 0.2 * cos(2 * dayAngle))
    val td2 = min(t2, freeTemperature(zs) + 0.5 - (1.5 + 13 * (1 - moisture)))
    val rh2 = 100 * saturation(td2) / saturation(t2)

    // by day a dry-adiabatic mixed layer up to where it meets the free atmosphere; by night a surface inversion
    private val excess = t2 - freeTemperature(zs)
    val boundaryLayerHeight = max(if (isDay) excess / 0.0033 else 0.0, 60 + 250 * windiness)

    fun temperature(z: Double): Double = when {
        z < zs -> t2 + 0.0065 * (zs - z)
        excess > 0 -> max(t2 - 0.0098 * (z - zs), freeTemperature(z))
        else -> freeTemperature(z) + excess * exp(-(z - zs) / 250)
    }

    // pressure by the hypsometric equation from the mean sea-level pressure through the temperatures above
    private val seaLevelPressure = 1014 - 16 * (moisture - 0.5) + 4 * place.wave(7, days)
    private val lnPressure = DoubleArray(NZ).also { lnp ->
        val i0 = (-Z_BOTTOM / DZ).toInt()
        lnp[i0] = ln(seaLevelPressure)
        for (i in i0 + 1 until NZ) lnp[i] = lnp[i - 1] - G * DZ / (RD * (temperature(Z_BOTTOM + (i - 0.5) * DZ) + 273.15))
        for (i in i0 - 1 downTo 0) lnp[i] = lnp[i + 1] + G * DZ / (RD * (temperature(Z_BOTTOM + (i + 0.5) * DZ) + 273.15))
    }

    fun pressureAt(z: Double): Double {
        val x = ((z - Z_BOTTOM) / DZ).coerceIn(0.0, NZ - 1.001)
        val i = x.toInt()
        return exp(lnPressure[i] + (lnPressure[i + 1] - lnPressure[i]) * (x - i))
    }

    private val heights = HashMap<Double, Double>()

    fun heightOf(pressureHpa: Double): Double = heights.getOrPut(pressureHpa) {
        val target = ln(pressureHpa)
        var i = 0
        while (i < NZ - 2 && lnPressure[i + 1] > target) i++
        Z_BOTTOM + DZ * (i + (lnPressure[i] - target) / (lnPressure[i] - lnPressure[i + 1]))
    }

    val surfacePressure = pressureAt(zs)

    // moisture: the surface mixing ratio through the mixed layer; above it a humidity with mid and high moist bands
    private val mixingRatio = saturation(td2).let { EPS * it / (surfacePressure - it) }

    fun dewPoint(z: Double): Double {
        val t = temperature(z)
        if (z < zs) return t - (t2 - td2)
        val td = if (z - zs < boundaryLayerHeight) {
            // drier air mixed in from above lowers the mixing ratio towards the top
            val w = mixingRatio * (1 - 0.2 * (z - zs) / boundaryLayerHeight)
            dewPointOf(w * pressureAt(z) / (EPS + w))
        } else {
            val km = z / 1000
            val rh = 20 + 70 * moisture - 3 * km + 35 * midMoisture * exp(-((km - 5) / 1.3).pow(2)) +
                55 * highMoisture * exp(-((km - 9) / 1.2).pow(2))
            dewPointOf(saturation(t) * rh.coerceIn(3.0, 100.0) / 100)
        }
        return min(td, t)
    }

    fun relativeHumidity(z: Double) = 100 * saturation(dewPoint(z)) / saturation(temperature(z))

    fun cloudCover(z: Double) = 100 * clamp01((relativeHumidity(z) - 80) / 20).pow(1.5)

    // wind: a westerly (easterly in the tropics) flow that strengthens with height and veers from the surface up
    private val wind500 = (12 + 45 * windiness) * (1 - 0.3 * season) * (0.4 + 0.6 * clamp01(absLat / 40))
    private val direction500 = if (absLat >= 25) 265 + 45 * place.wave(7, days) else 85 + 30 * place.wave(7, days)

    fun wind(z: Double): Pair<Double, Double> {
        val free = wind500 * max(0.2, 0.35 + 0.65 * min(z, 10500.0) / 5600)
        val friction = 0.45 + 0.55 * min(1.0, max(z - zs, 10.0) / max(boundaryLayerHeight, 300.0)).pow(0.4)
        val direction = direction500 + place.hemisphere * (12 * (z - 5600) / 5600 - 30 * (1 - friction) / 0.55)
        return free * friction to direction.mod(360.0)
    }

    val wind10 = wind(zs + 10)
    val gusts10 = wind10.first * 1.35 + 0.5 * max(0.0, wind(zs + boundaryLayerHeight).first - wind10.first) * clamp01(excess / 3)

    val freezingLevel: Double = run {
        var z = Z_BOTTOM + (NZ - 1) * DZ
        while (z > Z_BOTTOM && temperature(z) < 0) z -= DZ
        max(0.0, z)
    }

    // clouds from the humidity at the pressure levels above the ground and at the top of the mixed layer
    private val cloudSamples = (PRESSURE_LEVELS.filter { it < surfacePressure }.map { it to heightOf(it) } +
        (pressureAt(zs + boundaryLayerHeight - DZ) to zs + boundaryLayerHeight - DZ)).map { it.first to cloudCover(it.second) }
    val cloudLow = cloudSamples.filter { it.first >= 700 }.maxOfOrNull { it.second } ?: 0.0
    val cloudMid = cloudSamples.filter { it.first in 400.0..699.9 }.maxOfOrNull { it.second } ?: 0.0
    val cloudHigh = cloudSamples.filter { it.first < 400 }.maxOfOrNull { it.second } ?: 0.0
    val cloudTotal = 100 * (1 - (1 - cloudLow / 100) * (1 - cloudMid / 100) * (1 - cloudHigh / 100))

    // sun, over the hour that ends at this time
    val shortwave = place.sunSine(days - 1.0 / 48).let { s ->
        if (s <= 0) 0.0 else 1098 * s * exp(-0.057 / s) * (1 - 0.75 * (cloudTotal / 100).pow(3.4))
    }
    val sunshine = 3600 * (1..6).count { place.sunSine(days - it / 144.0 + 1.0 / 288) > 0.03 } / 6.0 * (1 - cloudTotal / 100)

    val convection = ModelParcel(this, zs)

    // rain from a deep moist column, showers from afternoon convection
    private val stratiform = max(0.0, moisture - 0.72) * 10 * cloudMid / 100
    private val showers = min(6.0, convection.cape / 300) * moisture * exp(-((solarHour - 16) / 2.5).pow(2))
    val precipitation = (stratiform + showers).let { if (it < 0.1) 0.0 else it }
    val precipitationProbability = (clamp01((moisture - 0.55) / 0.3) * max(cloudMid, cloudLow) + 60 * clamp01(showers))
        .coerceIn(if (precipitation > 0) 55.0 else 0.0, 100.0)
    val weatherCode: Int = when {
        precipitation > 0 && t2 < 0.5 -> if (precipitation < 1) 71 else if (precipitation < 3) 73 else 75
        precipitation > 0 && showers > stratiform -> if (convection.cape > 800) 95 else if (precipitation < 2) 80 else 81
        precipitation > 0 -> if (precipitation < 2.5) 61 else if (precipitation < 7.6) 63 else 65
        rh2 >= 98 && wind10.first < 8 -> 45
        else -> if (cloudTotal < 20) 0 else if (cloudTotal < 50) 1 else if (cloudTotal < 80) 2 else 3
    }
}

/** A surface parcel lifted dry-adiabatically to its condensation level, then moist-adiabatically. */
private class ModelParcel(hour: ModelHour, zs: Double) {
    var cape = 0.0
    var cin = 0.0
    var liftedIndex = 0.0

    init {
        val t0 = hour.t2 + 273.15
        val d0 = hour.td2 + 273.15
        val lclTemperature = 1 / (1 / (d0 - 56) + ln(t0 / d0) / 800) + 56
        val lcl = zs + (t0 - lclTemperature) / 0.0098
        val z500 = hour.heightOf(500.0)
        val top = hour.heightOf(150.0)
        var parcel = t0
        var negative = 0.0
        var free = false
        var above = false
        var z = zs
        while (z < top) {
            val environment = hour.temperature(z) + 273.15
            val buoyancy = G * (parcel - environment) / environment
            if (!free) {
                if (z > lcl && buoyancy > 0) free = true else if (buoyancy < 0) negative -= buoyancy * DZ
            } else if (!above) {
                if (buoyancy > 0) cape += buoyancy * DZ else above = true
            }
            if (z <= z500 && z + DZ > z500) liftedIndex = environment - parcel
            parcel -= DZ * if (z + DZ <= lcl) 0.0098 else moistLapse(parcel, hour.pressureAt(z))
            z += DZ
        }
        if (free) cin = negative
    }

    private fun moistLapse(t: Double, p: Double): Double {
        val rs = EPS * saturation(t - 273.15) / (p - saturation(t - 273.15))
        return G * (1 + LV * rs / (RD * t)) / (CP + LV * LV * rs * EPS / (RD * t * t))
    }
}

private val PRESSURE_LEVELS = listOf(1000.0, 975.0, 950.0, 925.0, 900.0, 875.0, 850.0, 800.0, 750.0, 700.0, 650.0,
    600.0, 550.0, 500.0, 450.0, 400.0, 350.0, 300.0, 250.0, 200.0)
