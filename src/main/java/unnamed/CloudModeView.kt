/*
 * Stacks a day's cloud strips in one vertically scrolling column. The hour row comes first, then
 * the sunshine, radiation, cloud-layer and rain strips, all drawn from the same WeatherStripData.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The cloud-mode view: the hour row, then the sunshine, radiation, cloud-layer and rain strips of the day. */
@Composable
fun CloudModeView(item: CloudItem) {
    val data = item.cloudChart
    // verticalScroll lets the strips run past the view's height. rememberScrollState keeps the
    // offset across recompositions.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Each strip fills the width and takes its height, in dp, from a ForecastDrawKt constant.
        // The calls pass 0 as their change flags and share the current composer.
        ForecastDrawKt.drawWindLabels(data, Modifier.fillMaxWidth().height(ForecastDrawKt.LABEL_HEIGHT.dp), Composer.of(currentComposer), 0)
        ForecastDrawKt.drawTemperatureLabels(data, Modifier.fillMaxWidth().height(ForecastDrawKt.ROW_SPACING.dp), Composer.of(currentComposer), 0)
        ForecastDrawKt.drawLowLabels(data, Modifier.fillMaxWidth().height(ForecastDrawKt.ICON_SIZE.dp), Composer.of(currentComposer), 0)
        ForecastDrawKt.drawHighLabels(data, Modifier.fillMaxWidth().height(ForecastDrawKt.CHART_WIDTH.dp), Composer.of(currentComposer), 0)
        ForecastDrawKt.drawSecondaryLabels(data, Modifier.fillMaxWidth().height(ForecastDrawKt.ICON_SIZE.dp), Composer.of(currentComposer), 0)
    }
}
