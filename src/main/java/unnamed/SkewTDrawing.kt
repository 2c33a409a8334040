/*
 * Draws a Stüve chart's layers onto a DrawScope. Callers supply the mappers: pressureToY turns a
 * pressure into y, and a LineStyleProvider turns a Point into an Offset packed in a Long, which
 * offset unpacks. drawIsopleth samples a line spec at given pressures and hands the points to
 * drawProfileLine, which strokes one path and dots measured points. Colours arrive as Compose
 * Color's packed Long.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The Stüve chart's curves: humid layers, isopleths, profiles and wind barbs. Pressures in hPa, temperatures in °C. */
object SkewTDrawing {
    /**
     * The high 32 bits carry x's float bits and the low 32 bits y's, the layout Compose's Offset
     * uses.
     */
    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /** Shades the layers of humidity 70 % and more, from x = 0 to right, the moister the darker. */
    @JvmStatic
    fun drawDataBackground(scope: DrawScope, data: SoundingData, top: Float, bottom: Float, right: Float, pressureToY: ScaleLabelProvider, density: Density) {
        for (layer in data.humidityLayers) {
            if (layer.relativeHumidity < 0.7f) continue
            // Both edges are clamped into [top, bottom], so a layer partly off the chart is cut at
            // its edge; one wholly off collapses to zero height and is skipped below.
            val y1 = (pressureToY(layer.topPressure) as Float).coerceIn(top, bottom)
            val y2 = (pressureToY(layer.bottomPressure) as Float).coerceIn(top, bottom)
            if (y2 - y1 <= 0f) continue
            // Alpha rises linearly from 0 at 70 % to 0.25 at 100 %: 85 % gives 0.15 / 0.3 × 0.25 =
            // 0.125; the clamp caps humidities above 1.
            val alpha = (layer.relativeHumidity - 0.7f) / 0.3f * 0.25f
            scope.drawRect(Color(0xFF7A8CA0).copy(alpha = alpha.coerceIn(0f, 0.25f)), Offset(0f, y1), Size(right, y2 - y1))
        }
    }

    /** The isopleth spec gives at each of pressures, as one line. */
    @JvmStatic
    fun drawIsopleth(
        scope: DrawScope, pressures: List<*>, spec: LineSpec, map: LineStyleProvider, left: Float, right: Float, top: Float, bottom: Float,
        color: Long, stroke: Float, effect: DashEffectWrapper?,
    ) {
        // spec gives the temperature at pressure p; defaults 12 sets bits 4 and 8, so each point
        // has no altitude and is not measured.
        val points = pressures.map { val p = (it as Number).toFloat(); Point(p, spec(p) as Float, null, 12) }
        drawProfileLine(scope, points, map, left, right, top, bottom, color, stroke, effect, 0f, 512)
    }

    /**
     * A curve through points in list order; extra is the radius of a dot on each measured point.
     * mask is the default-argument mask: 256 leaves out the path effect, 512 the dots.
     */
    @JvmStatic
    fun drawProfileLine(
        scope: DrawScope, points: List<*>, map: LineStyleProvider, left: Float, right: Float, top: Float, bottom: Float,
        color: Long, stroke: Float, effect: DashEffectWrapper?, extra: Float, mask: Int,
    ) {
        if (points.size < 2) return
        val path = Path()
        val dots = ArrayList<Offset>()
        points.forEachIndexed { index, point ->
            val at = offset(map(point) as Long)
            if (index == 0) path.moveTo(at.x, at.y) else path.lineTo(at.x, at.y)
            if ((point as Point).isMeasured) dots.add(at)
        }
        // color is a Compose Color's packed value, so it is reinterpreted as ULong, not read as
        // ARGB.
        val lineColor = Color(color.toULong())
        // Bit 256 drops the dash effect; otherwise a null effect still gives a solid line.
        scope.drawPath(path, lineColor, style = Stroke(stroke, cap = StrokeCap.Round, pathEffect = if (mask and 256 != 0) null else effect?.pathEffect))
        if (mask and 512 == 0 && extra > 0f) {
            // Dots outside the chart box are skipped; the path itself is not clipped here.
            for (dot in dots) if (dot.x in left..right && dot.y in top..bottom) scope.drawCircle(lineColor, extra, dot)
        }
    }

    /** A wind barb at (cx, cy): the staff points to where the wind comes from; pennant 50 kt, barb 10, half barb 5. */
    @JvmStatic
    fun drawWindBarb(scope: DrawScope, cx: Float, cy: Float, speed: Float, direction: Float, size: Float, color: Long) {
        val lineColor = Color(color.toULong())
        val width = with(scope) { 1.5.dp.toPx() }
        // speed is in km/h: dividing by 1.852 gives knots, rounded to the nearest 5. 100 km/h is
        // 54 kt, 10.8 fives, rounded to 11, so 55 kt: one pennant and one half barb.
        var knots = Math.round(speed / 1.852f / 5f) * 5
        if (knots < 5) {
            scope.drawCircle(lineColor, size * 0.15f, Offset(cx, cy), style = Stroke(width))
            return
        }
        val angle = Math.toRadians(direction.toDouble())
        // Direction 0 gives dx 0 and dy −1, so end lies straight above the centre; 90 puts it to
        // the right.
        val dx = Math.sin(angle).toFloat()
        val dy = -Math.cos(angle).toFloat()
        val half = size / 2f
        val start = Offset(cx - dx * half, cy - dy * half)
        val end = Offset(cx + dx * half, cy + dy * half)
        scope.drawLine(lineColor, start, end, width, StrokeCap.Round)
        // Feathers on the clockwise side of the staff, from its outer end inwards.
        val fx = -dy * size * 0.4f
        val fy = dx * size * 0.4f
        val step = size * 0.14f
        var along = 0f
        while (knots >= 50) {
            val a = Offset(end.x - dx * along, end.y - dy * along)
            val b = Offset(end.x - dx * (along + step), end.y - dy * (along + step))
            val path = Path().apply { moveTo(a.x, a.y); lineTo(a.x + fx, a.y + fy); lineTo(b.x, b.y); close() }
            scope.drawPath(path, lineColor)
            along += step * 1.3f
            knots -= 50
        }
        while (knots >= 5) {
            // Since knots is a multiple of 5, full barbs take 10 until at most 5 remains, which
            // becomes one half barb and ends the loop.
            val length = if (knots >= 10) 1f else 0.5f
            val a = Offset(end.x - dx * along, end.y - dy * along)
            scope.drawLine(lineColor, a, Offset(a.x + fx * length, a.y + fy * length), width, StrokeCap.Round)
            along += step
            knots -= if (knots >= 10) 10 else 5
        }
    }
}
