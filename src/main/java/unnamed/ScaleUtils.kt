/*
 * Supplies the thermal chart's drawing helpers and the forecast's day tab row. createLevels
 * produces the grid values, and scaleToY maps a value onto the vertical axis. drawSeries uses
 * scaleToY to place one point per column and joins neighbouring points with line segments.
 * renderItems builds a scrolling tab row in which tapping a tab reports its index through
 * onSelect.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The thermal chart's scale helpers: the altitude grid levels, altitude (km) to y, and a series line
 * through the column centres of the slots whose diagnostic has a value; and the forecast's day tabs.
 */
object ScaleUtils {
    /** The day tabs (DayLabel: "Today" or the weekday, and the date); a tab selects its day's index. */
    @JvmStatic
    @Composable
    fun renderItems(days: List<*>, selected: Any?, onSelect: LevelValueSelector, modifier: Modifier?) {
        // The stored selection is clamped into the list, so 9 with five days becomes 4 and -1
        // becomes 0.
        val selectedIndex = (selected as Int).coerceIn(0, days.size - 1)
        // Test tags name the row, and each tab by its index (for example forecast_day_2), so tests
        // can find them.
        ScrollableTabRow(selectedIndex, (modifier ?: Modifier).testTag("forecast_days"), edgePadding = 0.dp) {
            days.forEachIndexed { index, day ->
                day as DayLabel
                Tab(index == selectedIndex, { onSelect.invoke(index) }, Modifier.testTag("forecast_day_$index"), text = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(day.dayName)
                        // The date line is left out when it equals the day name, so a tab never
                        // shows the same text twice.
                        if (day.dateLabel != day.dayName) Text(day.dateLabel)
                    }
                })
            }
        }
    }

    /** The multiples of step from min up to max (both inclusive, 0.001 tolerance). */
    @JvmStatic
    fun createLevels(min: Float, max: Float, step: Float): ArrayList<Float> {
        val levels = ArrayList<Float>()
        // Subtracting 0.001 before ceil admits a level just below min. With min 1.0004 and step
        // 0.5, 2.0008 - 0.001 rounds up to index 2, which gives level 1.0.
        var index = Math.ceil((min / step - 0.001f).toDouble()).toInt()
        // Each level is index * step rather than a running sum, so float error does not build up.
        // With min 0.3, max 2 and step 0.5, the loop yields 0.5, 1.0, 1.5 and 2.0.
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
        chartLeft: Float, columnWidth: Float, chartBottom: Float, color: Long, effect: PathEffect?, stroke: Float, getter: (Any?) -> Any?,
    ) {
        // Holds the last plotted point; it is null after a gap, so the next valid point starts a
        // new run instead of joining across the gap.
        var previous: Offset? = null
        // Columns follow startMinutes in order: the list position sets x, and the minute value is
        // the key into bySlot.
        data.startMinutes.forEachIndexed { column, minute ->
            val value = bySlot[minute]?.let { getter(it) as Float? }
            // Values outside min..max count as gaps rather than being clamped to the axis edge. x
            // is the column centre, so left 40, width 20 and column 2 give 90.
            val point = if (value == null || value < min || value > max) null
            else Offset(chartLeft + column * columnWidth + columnWidth / 2f, scaleToY(value, min, max, chartBottom))
            if (point != null && previous != null) {
                // The Long colour is read as the packed Color bits. A segment joins only adjacent
                // plotted columns, so an isolated point draws nothing.
                scope.drawLine(Color(color.toULong()), previous!!, point, stroke, pathEffect = effect)
            }
            previous = point
        }
    }
}
