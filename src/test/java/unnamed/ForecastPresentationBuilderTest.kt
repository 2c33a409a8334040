/*
 * Calls ForecastPresentationBuilder directly with hand-made snapshots. It checks which screen
 * state each request gives, and what the charts and day tabs hold. The synthetic data covers hours
 * 6 to 22 on each June date, with a sun curve peaking at hour 13 and seven pressure levels of
 * fixed values, so the cells, sounding and strips have known contents. It runs without the
 * Robolectric runner.
 */
package unnamed

import com.sydafen.data.remote.HourlyForecastData
import com.sydafen.data.remote.HourlyPoint
import com.sydafen.data.remote.PressureLevelPoint
import com.sydafen.model.DailyForecast
import com.sydafen.model.ForecastMode
import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot
import com.sydafen.model.SavedPlace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The forecast screen's states as ForecastPresentationBuilder combines them from a request. */
class ForecastPresentationBuilderTest {
    private val place = SavedPlace("p1", "Annecy", 45.9, 6.1)
    private val settings = PresentationSettings(DisplayUnits(WindSpeedUnit.KMH, AltitudeUnit.METERS, VerticalSpeedUnit.MPS), emptyList(), null)
    // Hours 6..22 of each date: a sunny day over a 500 m site with levels 950..300 hPa.
    private fun hourly(days: Int): HourlyForecastData {
        // The heights are zipped to the levels in order, from 540 m at 950 hPa to 9160 m at 300
        // hPa.
        val levels = listOf(950 to 20.0, 900 to 15.5, 850 to 11.0, 800 to 8.0, 700 to 2.0, 500 to -14.0, 300 to -40.0)
            .zip(listOf(540.0, 990.0, 1460.0, 1950.0, 3010.0, 5570.0, 9160.0)) { (p, t), z -> PressureLevelPoint(p, t, t - 10, 15.0, 250.0, z, 40.0, 0.0, 256) }
        val points = ArrayList<HourlyPoint>()
        for (date in dates(days)) for (hour in 6..22) {
            // The sun value is 850 at hour 13 and falls by 850/8 per hour on either side, for
            // example 637.5 at hour 11 and 0 from hour 21. The temperature adds sun/85, so it
            // reaches 27 at the peak.
            val sun = maxOf(0.0, 850.0 * (1 - Math.abs(hour - 13) / 8.0))
            points.add(HourlyPoint(date, hour, 17.0 + sun / 85, 8.0, 0.0, 0.0, 0.0, 0.0, 10.0, 10.0, 240.0, 300.0, 3200.0, 955.0, sun, 3600.0, 1.0, levels, 0.0, 10.0, 1500.0))
        }
        return HourlyForecastData(45.9, 6.1, 500.0, points, emptyList<Any>(), 7200, "Europe/Paris")
    }

    /**
     * Zero-padded dates from 2026-06-01, so day index 1 is 2 June.
     */
    private fun dates(days: Int) = (1..days).map { "2026-06-%02d".format(it) }

    private fun snapshot(model: ForecastModel, days: Int = 3, data: HourlyForecastData? = hourly(days)) =
        ForecastSnapshot(dates(days).map { DailyForecast(it, 25.0, 10.0, 1) }, 1L, data, model, days, null)

    private fun build(place: SavedPlace?, snapshot: ForecastSnapshot?, stale: Boolean = false, status: String? = null, day: Int = 0, model: ForecastModel = ForecastModel.ICON_SEAMLESS): Any? {
        val request = ForecastRequest(place, snapshot, SelectionState(ForecastMode.THERMIC, day, 14, ChartViewport(4f, 4f, 8f)), stale, status)
        return ForecastPresentationBuilder(5, null).invoke(request, model, ForecastModel.entries, settings, null)
    }

    @Test
    fun requestsGiveTheMatchingScreenState() {
        // With no place, a negative day index comes back as 0.
        assertEquals(0, (build(null, null, day = -1) as ForecastNoPlaceState).dayIndex)
        assertEquals("Network error", (build(place, null, status = "Network error") as ForecastErrorState).message)
        // A stale request still gives the loading state, even with a snapshot.
        assertTrue(build(place, snapshot(ForecastModel.ICON_SEAMLESS), stale = true) is ForecastLoadingState)
        // A snapshot without hourly data gives an error instead of charts.
        assertEquals("Forecast data is incomplete.", (build(place, snapshot(ForecastModel.ICON_SEAMLESS, data = null)) as ForecastErrorState).message)

        val full = build(place, snapshot(ForecastModel.ICON_SEAMLESS), day = 1) as CloudItem
        assertEquals(1, full.dayIndex)
        // One thermal column per hour from 6 to 22, given as minutes of the day.
        assertEquals((6..22).map { it * 60 }, full.thermalChart.startMinutes)
        assertTrue(full.thermalChart.cells.any { it.startMinuteOfDayLocal == 14 * 60 && it.endAltitudeKm > 1.5f })
        assertEquals(14, full.sounding.hour)
        assertEquals(955f, full.sounding.surfacePressure, 0f)
        assertEquals((6..22).toList(), full.cloudChart.labels)
        assertEquals(3600f, full.cloudChart.hourlyWindKmh[0].speed, 0f)
        assertTrue(full.hourlyChart.points.isNotEmpty())
        assertTrue(full.title.startsWith("Annecy"))
    }

    @Test
    fun dayTabsShowTodayThenWeekdayAndDateWithinTheModelsDays() {
        val tabs = (build(place, snapshot(ForecastModel.ICON_SEAMLESS)) as CloudItem).places
        // Five tabs, although the snapshot holds only three days.
        assertEquals(5, tabs.size)
        assertEquals(DayLabel("Today", "Today"), tabs[0])
        // 2 June 2026 is a Tuesday.
        assertEquals(DayLabel("Tue", "2 Jun"), tabs[1])
        // Seven days of data and day 9 are cut to this model's 4 tabs, so the index clamps to the
        // last one, 3.
        val fourDayModel = build(place, snapshot(ForecastModel.METEOFRANCE_SEAMLESS, days = 7), day = 9, model = ForecastModel.METEOFRANCE_SEAMLESS) as CloudItem
        assertEquals(4, fourDayModel.places.size)
        assertEquals(3, fourDayModel.dayIndex)
    }
}
