/*
 * Two composables wrap a chart drawer in a Canvas. Each reads the density and colour scheme,
 * remembers a selection state and a drawer built with pixel sizes, colours and paints. It then
 * draws by wrapping the DrawScope in a ChartDrawScope each time. The selecting modifier writes
 * finger positions into the selection state that the drawer receives at construction.
 */
@file:JvmName("ForecastChartHosts")

package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The hosts of the thermal chart (ChartPainter) and the wind-profile chart (WindProfileChart):
 * a Canvas over the item's day from its elevation up to the chart's visible top altitude, with the
 * theme's colours, monospace paints, and a tap or drag that sets the selected point.
 */
private fun paint(density: Density, color: Color, size: Int, bold: Boolean, center: Boolean) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color.toArgb()
    // sp is converted with both density and font scale: 11 sp at density 2 and font scale 1 is 22
    // px.
    textSize = with(density) { size.sp.toPx() }
    typeface = Typeface.create(Typeface.MONOSPACE, if (bold) Typeface.BOLD else Typeface.NORMAL)
    if (center) textAlign = Paint.Align.CENTER
}

/** A tap or drag sets the selected point where the first finger is; it consumes nothing, so the chart area's pinch still sees it. */
private fun Modifier.selecting(selection: MutableState<Offset?>) = pointerInput(selection) {
    awaitEachGesture {
        // requireUnconsumed = false lets a down already consumed by another handler still start a
        // selection.
        var change = awaitFirstDown(requireUnconsumed = false)
        selection.value = change.position
        while (change.pressed) {
            // Only the first finger's id is followed; if its change is missing from an event, the
            // loop ends and the last position stays selected.
            change = awaitPointerEvent().changes.firstOrNull { it.id == change.id } ?: break
            if (change.pressed) selection.value = change.position
        }
    }
}

/**
 * Visible height in km above the ground: a top of 3.5 and an elevation of 0.5 give 3.0.
 */
private fun span(item: CloudItem) = item.chartViewport.visibleTopAltitudeKm - item.elevationKm

@Composable
fun ThermalChart(item: CloudItem, modifier: Modifier) {
    val density = LocalDensity.current
    val scheme = MaterialTheme.colorScheme
    val textColor = scheme.onSurfaceVariant
    // Keyed on the chart data, so new data clears the selection to null while other item changes
    // keep it.
    val selection = remember(item.thermalChart) { mutableStateOf<Offset?>(null) }
    // Rebuilt only when the item, density or scheme changes, so the paints and pixel sizes are not
    // recreated on every frame.
    val painter = remember(item, density, scheme) {
        // The grid background blends surface 3.5% toward onSurface; colours are passed as the raw
        // Color.value bits.
        ChartPainter(
            item.thermalChart, with(density) { ForecastDrawKt.ICON_SIZE_LARGE.dp.toPx() }, with(density) { 32.dp.toPx() }, ChartDensity.of(density),
            item.elevationKm, span(item), lerp(scheme.surface, scheme.onSurface, 0.035f).value.toLong(), textColor.value.toLong(), item.unitSystem,
            paint(density, textColor, 11, true, false), paint(density, textColor, 10, false, false), paint(density, textColor, 10, false, true), selection,
        )
    }
    Canvas(modifier.testTag("forecast_thermal_chart").selecting(selection)) { painter(ChartDrawScope(this)) }
}

@Composable
fun WindProfileChart(item: CloudItem, modifier: Modifier) {
    val density = LocalDensity.current
    val scheme = MaterialTheme.colorScheme
    val textColor = scheme.onSurfaceVariant
    // Same keying as ThermalChart, here on the hourly chart data.
    val selection = remember(item.hourlyChart) { mutableStateOf<Offset?>(null) }
    val chart = remember(item, density, scheme) {
        WindProfileChart(
            scheme.surface.value.toLong(), ChartDensity.of(density), item.elevationKm, span(item), item.hourlyChart,
            lerp(scheme.surface, scheme.onSurface, 0.035f).value.toLong(), textColor.value.toLong(), scheme.onSurface.value.toLong(), item.unitSystem,
            paint(density, textColor, 11, true, false), paint(density, textColor, 10, false, false), paint(density, textColor, 9, false, true), selection,
            paint(density, scheme.onSurface, 11, false, false),
        )
    }
    Canvas(modifier.testTag("forecast_wind_chart").selecting(selection)) { chart(ChartDrawScope(this)) }
}
