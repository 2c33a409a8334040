package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The thermal chart's scale helpers: the altitude grid levels, altitude (km) to y, and a series line
 * through the column centres of the slots whose diagnostic has a value.
 */
object ScaleUtils {
    /** The multiples of step from min up to max (both inclusive, 0.001 tolerance). */
    @JvmStatic
    fun createLevels(min: Float, max: Float, step: Float): ArrayList<Float> {
        val levels = ArrayList<Float>()
        var index = Math.ceil((min / step - 0.001f).toDouble()).toInt()
        while (index * step <= max + 0.001f) {
            levels.add(index * step)
            index++
        }
        return levels
    }

    /** y of value v on an axis from min at bottom (y = bottom) to max at the top (y = 0). */
    @JvmStatic
    fun scaleToY(v: Float, min: Float, max: Float, bottom: Float): Float = bottom * (1f - (v - min) / (max - min))

    /**
     * Joins the values getter gives for each slot's diagnostic at the column centres; a slot without
     * a diagnostic or value, or with a value outside min..max, breaks the line.
     */
    @JvmStatic
    fun drawSeries(
        data: ChartData, bySlot: Map<Int, ThermicSlotDiagnostics>, scope: DrawScope, min: Float, max: Float,
        chartLeft: Float, columnWidth: Float, chartBottom: Float, color: Long, effect: PathEffect?, stroke: Float, getter: o31,
    ) {
        var previous: Offset? = null
        data.startMinutes.forEachIndexed { column, minute ->
            val value = bySlot[minute]?.let { getter.j(it) as Float? }
            val point = if (value == null || value < min || value > max) null
            else Offset(chartLeft + column * columnWidth + columnWidth / 2f, scaleToY(value, min, max, chartBottom))
            if (point != null && previous != null) {
                scope.drawLine(Color(color.toULong()), previous!!, point, stroke, pathEffect = effect)
            }
            previous = point
        }
    }
}
