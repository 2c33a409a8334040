/*
 * Draws straight onto the native Android canvas, clamping each label so it stays inside the plot
 * or canvas. All text is drawn with windPaint; tempPaint only supplies the text height and one
 * width for placing.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * The Stüve read-out text at the read pressure: temperature and dew point beside their curves, θ
 * and the altitude at the left edge, the wind in the barb column.
 */
object MarkerLabels {
    @JvmStatic
    fun drawLabels(
        canvas: Canvas, point: ForecastPoint, y: Float, left: Float, right: Float, top: Float, bottom: Float, maxPressure: Float,
        barbCenterX: Float, canvasWidth: Float, tempPaint: Paint, windPaint: Paint, mixRatioLabelY: Float, leftMargin: Float,
        parcelCurveX: Float, units: DisplayUnits, density: Density, xMap: LabelProvider,
    ) {
        val native = canvas.nativeCanvas
        // gap is 6 dp in pixels; at density 2.5 it is 15 px.
        val gap = with(density) { 6.dp.toPx() }
        // The baseline sits one gap above the read line, kept at least one text height below top
        // and no lower than bottom. For example, y 100, gap 15, top 0 and text size 30 give 85.
        // coerceIn throws if top plus the text size exceeds bottom.
        val baseline = (y - gap).coerceIn(top + tempPaint.textSize, bottom)
        point.temperature?.let {
            // The temperature text starts one gap right of its curve. It is pulled left so that a
            // label as wide as "-00.0°" still ends before right.
            val x = (xMap(Point(point.pressure, it, null, 12)) as Float + gap).coerceIn(left, right - tempPaint.measureText("-00.0°"))
            native.drawText(String.format(Locale.US, "T %.1f°", it), x, baseline, windPaint)
        }
        point.dewPoint?.let {
            // Here x is the dew-point text's right edge, one gap left of its curve, clamped so "Td
            // -00.0°" fits after left. The label's own width is then subtracted when drawing.
            val x = (xMap(Point(point.pressure, it, null, 12)) as Float - gap).coerceIn(left + windPaint.measureText("Td -00.0°"), right)
            native.drawText(String.format(Locale.US, "Td %.1f°", it), x - windPaint.measureText(String.format(Locale.US, "Td %.1f°", it)), baseline, windPaint)
        }
        val potential = point.potentialTemperature?.let { String.format(Locale.US, "θ %.0f K", it) }
        val altitude = LabelFormatter.formatAltitude(point.altitudeM.toFloat(), units, 0)
        // The altitude line sits one text height plus one gap below the baseline at the left
        // margin. θ is appended only when it is known.
        native.drawText(if (potential != null) "$altitude  $potential" else altitude, leftMargin + gap, baseline + tempPaint.textSize + gap, windPaint)
        // The wind label needs both speed and direction, and toInt truncates the direction to
        // whole degrees. The label is centred on the barb column and kept within the canvas width.
        if (point.windSpeed != null && point.windDirection != null) {
            val wind = LabelFormatter.formatSpeed(point.windSpeed, units, true) + " " + point.windDirection.toInt() + "°"
            val x = (barbCenterX - windPaint.measureText(wind) / 2f).coerceIn(0f, canvasWidth - windPaint.measureText(wind))
            native.drawText(wind, x, baseline, windPaint)
        }
    }
}
