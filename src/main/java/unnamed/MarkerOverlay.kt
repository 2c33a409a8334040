/*
 * Draws with the DrawScope's own density: a dashed line at y across left to right, then one dot
 * per known curve value. Each dot uses xMap for its x and yMap of the pressure for its y.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** The Stüve read-out mark: a dashed line across the plot at the read pressure and dots on the curves read there. */
object MarkerOverlay {
    @JvmStatic
    fun drawMarker(
        scope: DrawScope, point: ForecastPoint, y: Float, minPressure: Float, maxPressure: Float, left: Float, right: Float, color: Long,
        xMap: LabelProvider, yMap: ScaleLabelProvider,
    ) {
        // A pressure outside the chart's range draws nothing, not even the line.
        if (point.pressure < minPressure || point.pressure > maxPressure) return
        // color arrives as a Long holding Compose's packed colour value; toULong restores it for
        // the Color constructor.
        val lineColor = Color(color.toULong())
        // The dashes are 6 dp on and 4 dp off, starting at phase 0.
        val dash = PathEffect.dashPathEffect(floatArrayOf(with(scope) { 6.dp.toPx() }, with(scope) { 4.dp.toPx() }), 0f)
        scope.drawLine(lineColor.copy(alpha = 0.7f), Offset(left, y), Offset(right, y), with(scope) { 1.dp.toPx() }, pathEffect = dash)
        val radius = with(scope) { 4.dp.toPx() }
        // Temperature and dew point each have a fixed dot colour, and the effective temperature
        // reuses the line colour at full alpha. Null values are skipped.
        for ((value, dotColor) in listOf(point.temperature to Color(0xFFD83A3A), point.dewPoint to Color(0xFF2E6FB5), point.effectiveTemperature to lineColor)) {
            if (value == null) continue
            val x = xMap(Point(point.pressure, value, null, 12)) as Float
            // A dot whose x falls outside left..right is not drawn.
            if (x in left..right) scope.drawCircle(dotColor, radius, Offset(x, yMap(point.pressure) as Float))
        }
    }
}
