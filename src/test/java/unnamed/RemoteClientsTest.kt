/*
 * Builds the Open-Meteo and paragliding.earth Retrofit clients with the same interceptors and
 * shared Json as the app, points them at local stub servers, and checks the parsed results against
 * each request. withServer starts a server, gives its base URL to a test body and always stops it,
 * even when an assertion throws. One test runs OpenMeteoPressureMapper directly on hand-written
 * JSON to check the filled-in pressure levels and the daily array-length check. The last test's
 * server returns cut-off JSON or HTTP 503, to see which exception each client throws.
 */
package unnamed

import com.sydafen.data.remote.HourlyForecastData
import com.sydafen.data.remote.OpenMeteoHourlyForecastResponse
import com.sydafen.data.remote.PressureLevelPoint
import com.sydafen.model.DailyForecast
import com.sydafen.model.ForecastModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.OpenMeteoStub
import stubs.ParaglidingEarthStub
import stubs.StubServer

/** The Open-Meteo and paragliding.earth clients against the stand-in servers, built as SwitchingProvider builds them. */
class RemoteClientsTest {
    private val json = JsonFactory.create(JsonConfigAction(5))

    // SwitchingProvider cases 4/26 (Retrofit, kotlinx converter on the shared Json), 5 (OkHttp) and 6 (Json)
    private fun retrofit(baseUrl: String): Retrofit {
        // Level NONE keeps the logging interceptor in the chain but prints nothing.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        // Interceptors run in the order they are added, so UserAgentInterceptor sees each request
        // before the logger.
        val client = OkHttpClient.Builder().apply { interceptors().add(UserAgentInterceptor()); interceptors().add(logging) }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
    }

    private fun <T> withServer(server: StubServer, block: (String) -> T): T =
        try { block(server.start().baseUrl) } finally { server.stop() }

    /**
     * pressureLevels is cast to its element type. The result is one list of levels for each hourly
     * point.
     */
    @Suppress("UNCHECKED_CAST")
    private val levels = { data: HourlyForecastData -> data.hourlyPoints.map { it.pressureLevels as List<PressureLevelPoint> } }

    @Test
    fun forecastForTwoPlacesFollowsTheRequest() = withServer(OpenMeteoStub()) { url ->
        val api = ForecastApi(retrofit(url).create(OpenMeteoService::class.java))
        // fetch returns the model used together with the data. The second call's model is not
        // checked.
        val (model, alps) = runBlocking { api.fetch(46.41, 8.11, ForecastModel.ICON_SEAMLESS, 3) }
        val (_, coast) = runBlocking { api.fetch(40.7, -74.0, ForecastModel.METEOFRANCE_SEAMLESS, 6) }
        assertEquals(ForecastModel.ICON_SEAMLESS, model)
        // 3600 s is +1 h and −18000 s is −5 h (18000 / 3600), which matches the GMT+1 and GMT−5
        // labels checked next.
        assertEquals(listOf(3600, -18000), listOf(alps.utcOffsetSeconds, coast.utcOffsetSeconds))
        assertEquals(listOf("GMT+1", "GMT-5"), listOf(alps.timezone, coast.timezone))
        // days are capped by the model: 3 asked of ICON (7 days), 6 of Meteo-France (4 days)
        assertEquals(listOf(3 * 24, 4 * 24), listOf(alps.hourlyPoints.size, coast.hourlyPoints.size))
        // There must be one daily forecast per date of the hourly points, in the same order.
        assertEquals(alps.pointsByDate().keys.toList(), alps.dailyForecasts.map { (it as DailyForecast).date })
        // The Alps point must be more than 1000 m higher than the coast point.
        assertTrue(alps.elevation!! > coast.elevation!! + 1000)
        for (data in listOf(alps, coast)) {
            // Every hour of both places must carry the mapper's full list of pressure levels, in
            // its order.
            assertTrue(levels(data).all { level -> level.map { it.pressureHpa } == OpenMeteoPressureMapper.pressureLevelsHpa })
            for (p in data.hourlyPoints) {
                // Each hourly value must lie in its physical range, and the dew point can never be
                // above the temperature.
                assertTrue(p.surfacePressureHpa!! in 500.0..1100.0 && p.windDirection10m!! in 0.0..360.0 && p.dewPoint2m!! <= p.temperature2m!!)
                assertTrue(listOf(p.cloudCoverLow, p.cloudCoverMid, p.cloudCoverHigh, p.precipitationProbability).all { it!! in 0.0..100.0 })
                assertTrue(p.sunshineDurationS!! in 0.0..3600.0 && p.isDay in listOf(0.0, 1.0) && p.shortwaveRadiationWm2!! >= 0.0)
                assertTrue(p.freezingLevelHeightM!! >= 0.0 && p.boundaryLayerHeightM!! > 0.0 && p.capeJkg!! >= 0.0 && p.convectiveInhibitionJkg!! >= 0.0)
            }
        }
        // At hour 12 the Alps surface pressure must be more than 100 hPa below the coast's,
        // consistent with the height gap.
        assertTrue(alps.hourlyPoints[12].surfacePressureHpa!! < coast.hourlyPoints[12].surfacePressureHpa!! - 100)
        // the cache stores the data as JSON (forecast_cache.hourlyDataJson) and reads it back unchanged
        val serializer = serializer(HourlyForecastData::class.java)
        // Encoding and then decoding with the same serializer must give back data equal to the
        // original.
        assertEquals(alps, json.decodeFromString(serializer, json.encodeToString(serializer, alps)))
    }

    @Test
    fun missingLevelsAreFilledAndDailyArraysMustMatch() {
        @Suppress("UNCHECKED_CAST")
        val serializer = serializer(OpenMeteoHourlyForecastResponse::class.java) as KSerializer<OpenMeteoHourlyForecastResponse>
        // A single hour with only 1000, 850 and 500 hPa. Only 850 and 500 hPa carry a wind
        // direction.
        val hourly = """"hourly":{"time":["2024-06-01T12:00"],"temperature_1000hPa":[20.0],"geopotential_height_1000hPa":[110.0],
            "temperature_850hPa":[10.0],"geopotential_height_850hPa":[1500.0],"wind_direction_850hPa":[350.0],
            "temperature_500hPa":[-15.0],"geopotential_height_500hPa":[5600.0],"wind_direction_500hPa":[10.0]}"""
        val data = OpenMeteoPressureMapper.toHourlyForecastData(json.decodeFromString(serializer, """{"latitude":46,"longitude":8,$hourly}"""))
        val profile = levels(data).single()
        assertEquals(OpenMeteoPressureMapper.pressureLevelsHpa, profile.map { it.pressureHpa })
        // isSynthetic marks the levels the mapper filled in, so only the three given levels may be
        // unmarked.
        assertEquals(listOf(1000, 850, 500), profile.filter { !it.isSynthetic }.map { it.pressureHpa })
        // Heights must be in ascending order through the whole filled profile, synthetic levels
        // included.
        assertEquals(profile.map { it.geopotentialHeightM }, profile.map { it.geopotentialHeightM }.sortedBy { it })
        val at700 = profile.first { it.pressureHpa == 700 }
        // interpolated by height between 850 hPa (1500 m, 10 °C) and 500 hPa (5600 m, -15 °C): about 0.8 °C at 3013 m;
        // the wind turns from 350° to 10° through north
        assertEquals(0.8, at700.temperatureC, 0.3)
        // Interpolating the plain numbers 350 and 10 would give a value in between and fail this
        // check.
        assertTrue(at700.windDirectionDeg!! >= 350.0 || at700.windDirectionDeg!! <= 10.0)
        // Two dates but only one maximum temperature, so the mapper must throw with the message
        // below.
        val daily = """"daily":{"time":["2024-06-01","2024-06-02"],"temperature_2m_max":[20.0],"temperature_2m_min":[5.0,6.0],"weather_code":[1,2]}"""
        val mismatched = json.decodeFromString(serializer, """{"latitude":46,"longitude":8,$hourly,$daily}""")
        val error = runCatching { OpenMeteoPressureMapper.toHourlyForecastData(mismatched) }.exceptionOrNull()
        assertEquals("Open-Meteo response contains mismatched max temperature data.", (error as IllegalStateException).message)
    }

    @Test
    fun launchSitesForTwoBoundsAreTheSitesInside() = withServer(ParaglidingEarthStub()) { url ->
        val service = retrofit(url).create(ParaglidingEarthService::class.java)
        // The box 46.3–46.8 N, 7.5–8.3 E with limit 150 must give exactly the three named sites.
        val oberland = runBlocking { service.fetchFeatures(46.3, 7.5, 46.8, 8.3, limit = 150, filter = "detailled") }.features
        // limit = 2 must cap the answer at two features.
        val annecy = runBlocking { service.fetchFeatures(45.7, 6.0, 46.0, 7.0, limit = 2, filter = "detailled") }.features
        assertEquals(setOf("Interlaken - Amisbühl", "Fiesch - Kühboden", "Grindelwald - First"), oberland.map { it.properties!!.name }.toSet())
        assertEquals(2, annecy.size)
        // GeoJSON coordinates are longitude then latitude, so index 1 is checked against the
        // latitude range.
        assertTrue(annecy.all { f -> f.geometry!!.coordinates.let { it[1] as Double in 45.7..46.0 && it[0] as Double in 6.0..7.0 } })
        val interlaken = oberland.first { it.properties!!.pgeSiteId == "1301" }.properties!!
        // These properties arrive as strings, altitude and latitude included.
        assertEquals(listOf("1350", "2", "1", "Höhematte", "46.6868"), listOf(interlaken.takeoffAltitude, interlaken.orientationSE,
            interlaken.paragliding, interlaken.landing!!.name, interlaken.landing!!.latitude))
    }

    @Test
    fun malformedJsonAndHttpErrorsAreThrownByTheClients() = withServer(object : StubServer("") {
        override fun answer(path: String, query: Map<String, String>) =
            if (path == "/v1/forecast") 200 to """{"latitude": 46.4, "hourly": {"time": [""" else 503 to failure("down")
    }) { url ->
        val api = ForecastApi(retrofit(url).create(OpenMeteoService::class.java))
        val sites = retrofit(url).create(ParaglidingEarthService::class.java)
        val malformed = runCatching { runBlocking { api.fetch(46.4, 8.1, ForecastModel.ICON_SEAMLESS, 1) } }.exceptionOrNull()
        val unavailable = runCatching { runBlocking { sites.fetchFeatures(46.0, 7.0, 47.0, 8.0, 150, "detailled") } }.exceptionOrNull()
        // Malformed JSON must come out as a SerializationException. If it does not, the assertion
        // message shows the actual exception.
        assertTrue(malformed.toString(), malformed is SerializationException)
        // A non-2xx reply comes out as Retrofit's HttpException, which carries the status code.
        assertEquals(503, (unavailable as HttpException).code())
    }
}
