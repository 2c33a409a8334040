/*
 * Checks ForecastMath.computeThermalForecast on one fixed sounding by comparing cases: a hot clear
 * afternoon against a cooler morning, night and rain, and moist air against dry. The forecast
 * helper varies only surface temperature, dew point, hour, radiation and rain, so every difference
 * in the results comes from those inputs.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The thermal model as the forecast screen calls it (ForecastMath.computeThermalForecast). */
class ThermalModelTest {
    // A summer sounding over a site at 500 m (955 hPa): pressure, temperature, altitude (km).
    private val profile = listOf(1000f to 24f, 950f to 20f, 900f to 15.5f, 850f to 11f, 800f to 8f, 700f to 2f, 500f to -14f, 300f to -40f)
        .zip(listOf(0.11f, 0.54f, 0.99f, 1.46f, 1.95f, 3.01f, 5.57f, 9.16f)) { (p, t), z -> ProfileLevel(p, t, t - 10f, z, null, null, null, false) }

    /**
     * Hours 6 to 20 count as daytime. The !! makes a null forecast fail the test at once.
     */
    private fun forecast(temperature: Float, dewPoint: Float, hour: Int, radiation: Float, rain: Float = 0f) =
        ForecastMath.computeThermalForecast(ThermalProfileInput(profile, temperature, dewPoint, 955f, 0.5f,
            ThermalInputs(hour, radiation, null, 0f, 0f, 0f, rain, hour in 6..20), null, null, null, null))!!

    @Test
    fun hotClearAfternoonHasHigherTopsAndStrongerUpdraftsThanTheMorning() {
        val morning = forecast(21f, 8f, 10, 500f)
        val afternoon = forecast(27f, 8f, 14, 850f)
        assertTrue(morning.topNominalKm > 1f && morning.updraftNominalMps > 0.5f)
        assertTrue(afternoon.topNominalKm > morning.topNominalKm + 0.5f)
        assertTrue(afternoon.updraftNominalMps > morning.updraftNominalMps)
        assertTrue(afternoon.topLowKm < afternoon.topNominalKm && afternoon.topNominalKm < afternoon.topHighKm)
    }

    @Test
    fun noThermalsAtNightOrInRain() {
        for (quiet in listOf(forecast(15f, 8f, 23, 0f), forecast(18f, 16f, 14, 300f, rain = 2f))) {
            assertEquals(0f, quiet.updraftNominalMps, 0f)
            // With no thermals, the nominal top falls back to 0.5, the same value the helper
            // passes after 955 hPa.
            assertEquals(0.5f, quiet.topNominalKm, 0f)
            assertTrue(quiet.layers.isEmpty())
        }
        assertEquals(LimitingReason.PRECIPITATION, forecast(18f, 16f, 14, 300f, rain = 2f).limitingReason)
    }

    @Test
    fun moistAirGivesCumulusWithTheCloudBaseAtTheLcl() {
        // The surface spread here is 7 °C (26 against 19), against 13 °C (21 against 8) in the dry
        // morning case that has no cloud base.
        val moist = forecast(26f, 19f, 14, 850f)
        assertEquals(CclMode.CUMULUS, moist.cloudBaseStatus)
        assertEquals(moist.lclKm, moist.cloudBaseKm!!, 0f)
        assertEquals(moist.lclKm, moist.topNominalKm, 0f)
        assertTrue(moist.moistEquilibriumTopKm!! > moist.lclKm)
        assertNull(forecast(21f, 8f, 10, 500f).cloudBaseKm)
    }
}
