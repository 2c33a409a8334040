/*
 * Builds one day of charts from the bundled teaching data through ForecastPresentationBuilder. It
 * draws them on a Canvas subclass that records each rounded rect, rect and circle with its paint
 * colour, corner radius and fill. The thermal test compares the filled pill colours with the
 * colours of the resampled cells' strengths, and expects a single outlined circle for the
 * selection. The weather and wind tests count circles per sunny hour and look for filled bars and
 * a translucent label box.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.test.core.app.ApplicationProvider
import com.sydafen.model.DailyForecast
import com.sydafen.model.ForecastMode
import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot
import com.sydafen.model.SavedPlace
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The forecast charts drawn for the SIMULATED teaching forecast, on a canvas that records what is painted. */
@RunWith(AppTestRunner::class)
class ForecastChartsTest {
    private val units = DisplayUnits(WindSpeedUnit.KMH, AltitudeUnit.METERS, VerticalSpeedUnit.MPS)
    /**
     * Built lazily because loading the teaching data needs the application context from the
     * runner; it selects day 0 at hour 14 in THERMIC mode.
     */
    private val day: CloudItem by lazy {
        val data = ForecastDataSource(ApplicationProvider.getApplicationContext(), Json { ignoreUnknownKeys = true }).loadTeachingData()
        val snapshot = ForecastSnapshot(listOf(DailyForecast("2026-12-15", 24.3, 10.0, 0)), 1L, data, ForecastModel.ICON_SEAMLESS, 1, null)
        val request = ForecastRequest(SavedPlace("p1", "Teaching", 46.4, 8.1), snapshot, SelectionState(ForecastMode.THERMIC, 0, 14, ChartViewport(4f, 4f, 8f)), false, null)
        ForecastPresentationBuilder(5, null).invoke(request, ForecastModel.ICON_SEAMLESS, ForecastModel.entries, PresentationSettings(units, emptyList(), null), null) as CloudItem
    }

    private class Mark(val kind: String, val color: Int, val radius: Float, val fill: Boolean)

    /** Draws chart on a 800 × 440 px canvas at density 1 and returns the rounded rects, rects and circles painted. */
    private fun draw(chart: (Any) -> Any?): List<Mark> {
        val marks = ArrayList<Mark>()
        /**
         * Only these three calls are overridden, so lines and text stay out of the record; the
         * bitmap gives the canvas real pixels.
         */
        val native = object : android.graphics.Canvas(Bitmap.createBitmap(800, 440, Bitmap.Config.ARGB_8888)) {
            override fun drawRoundRect(l: Float, t: Float, r: Float, b: Float, rx: Float, ry: Float, paint: Paint) {
                marks.add(Mark("roundRect", paint.color, rx, paint.style == Paint.Style.FILL))
            }
            override fun drawRect(l: Float, t: Float, r: Float, b: Float, paint: Paint) {
                marks.add(Mark("rect", paint.color, 0f, paint.style == Paint.Style.FILL))
            }
            override fun drawCircle(x: Float, y: Float, radius: Float, paint: Paint) {
                marks.add(Mark("circle", paint.color, radius, paint.style == Paint.Style.FILL))
            }
        }
        /**
         * ChartDrawScope wraps this draw scope for the chart lambda; at density 1, dp equal px.
         */
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(native), Size(800f, 440f)) { chart(ChartDrawScope(this)) }
        return marks
    }

    private fun paint() = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10f }

    /**
     * Taking 60 and 40 px from the 800 × 440 canvas leaves the 740 × 400 px plot that the
     * resampling assumes; the altitude runs from 0 to 4 km, and a non-null selection adds the
     * outlined marker.
     */
    private fun thermal(data: ChartData, selection: Offset? = null) =
        ChartPainter(data, 60f, 40f, ChartDensity.of(Density(1f)), 0f, 4f, ColorFactory.color(0xFFF0F0F0), ColorFactory.color(0xFF202020), units, paint(), paint(), paint(), mutableStateOf(selection))

    @Test
    fun thermalChartPaintsEachCellInTheColourOfItsStrength() {
        val data = day.thermalChart
        // 740 px for at most 24 slots keeps one slot per column; 400 px for 4 km gives 0.2 km level steps.
        val cells = SpectrumResampler.resample(data, 1, 4 * 0.05f).cells
        // Strengths are clamped to 0..5 m/s before the palette lookup, so pills can be checked by
        // set membership.
        val strengthColours = cells.map { ColorFactory.toArgb(ColorPalette.colorAt(it.strengthMps.coerceIn(0f, 5f), ColorPalette.strengthStops)) }.toSet()
        val marks = draw(thermal(data, Offset(300f, 200f))::invoke)
        // Pills are filled, opaque rounded rects with a 2 px radius; requiring the top byte to be
        // 0xFF drops translucent fills.
        val pills = marks.filter { it.kind == "roundRect" && it.fill && it.radius == 2f && it.color ushr 24 == 0xFF }
        assertTrue(pills.isNotEmpty())
        assertTrue(pills.all { it.color in strengthColours })
        // Exactly one outlined circle marks the selection at (300, 200).
        assertEquals(1, marks.count { it.kind == "circle" && !it.fill })

        // Same cells and samples but no start minutes, so nothing is painted at all.
        val noSlots = ChartData(emptyList(), data.cells, data.samples, data.slots, data.altitudeSteps)
        assertEquals(0, draw(thermal(noSlots)::invoke).size)
    }

    @Test
    fun weatherStripsAndWindProfileDrawTheDay() {
        val strips = day.cloudChart
        // An hour counts when it is labelled and its speed divided by 3600 exceeds 0.01; chart
        // type 0 must draw one circle per such hour.
        val sunnyHours = strips.hourlyWindKmh.count { it.hour in strips.labels && it.speed / 3600f > 0.01f }
        assertTrue(sunnyHours > 0)
        val sunshine = draw(WeatherChart(ChartDensity.of(Density(1f)), strips, 0L, ColorFactory.color(0xFF202020), paint(), paint(), 0)::invoke)
        assertEquals(sunnyHours, sunshine.count { it.kind == "circle" })
        // Types 1 to 3 are only checked for drawing something.
        for (type in 1..3) assertTrue(draw(WeatherChart(ChartDensity.of(Density(1f)), strips, 0L, ColorFactory.color(0xFF202020), paint(), paint(), type)::invoke).isNotEmpty())

        val wind = WindProfileChart(0L, ChartDensity.of(Density(1f)), 0f, 4f, day.hourlyChart, ColorFactory.color(0xFFF0F0F0), ColorFactory.color(0xFF202020), ColorFactory.color(0xFF000000), units,
            paint(), paint(), paint(), mutableStateOf(Offset(300f, 150f)), paint())
        val windMarks = draw(wind::invoke)
        assertTrue(windMarks.count { it.kind == "rect" && it.fill } > 2)
        // The hover label's background is the light colour at 0.92 alpha; it is drawn because the
        // selection offset is set.
        assertTrue(windMarks.any { it.kind == "roundRect" && it.color == ColorFactory.toArgb(ColorAlpha.withAlpha(0.92f, ColorFactory.color(0xFFF0F0F0))) })
    }
}
