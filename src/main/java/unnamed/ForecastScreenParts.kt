package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sydafen.R
import com.sydafen.model.ForecastMode
import com.sydafen.model.PlaceLocation
import com.sydafen.model.SavedPlace
import io.github.dellisd.spatialk.geojson.Position
import kotlin.math.pow
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.rememberCameraState
import org.maplibre.compose.map.MapOptions
import org.maplibre.compose.map.MaplibreMap
import org.maplibre.compose.util.ClickResult
import androidx.compose.runtime.Composer as RuntimeComposer

/** Parts of the forecast screen that the screen reaches through CollectionUtils. */
object ForecastScreenParts {
    /** The error state's retry button label (CollectionUtils.retryButtonContent). */
    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.forecast_retry)) }
}

// Restarts of the forecast screen's composables: each composes its function again with the same
// arguments and its flags marked as a restart.

class ErrorStateBlock(private val message: String, private val onRetry: Computation, private val modifier: Modifier, private val changed: Int,
                      private val kind: Int) : (RuntimeComposer, Int) -> Unit {
    override fun invoke(composer: RuntimeComposer, flags: Int) =
        ForecastScreensKt.showErrorState(message, onRetry, modifier, Composer.of(composer), ComposeUtils.changedFlags(changed or 1))
}

class LoadingBlock(private val placeName: String?, private val modifier: Modifier, private val changed: Int, private val kind: Int) :
    (RuntimeComposer, Int) -> Unit {
    override fun invoke(composer: RuntimeComposer, flags: Int) =
        ForecastScreensKt.showLoading(placeName, modifier, Composer.of(composer), ComposeUtils.changedFlags(changed or 1))
}

class ForecastModeBlock(private val state: CloudItem, private val onTopAltitude: ChartDrawable, private val onStuveHour: ChartDrawable,
                        private val modifier: Modifier, private val changed: Int) : (RuntimeComposer, Int) -> Unit {
    override fun invoke(composer: RuntimeComposer, flags: Int) = ForecastScreensKt.showForecastMode(ComposeUtils.changedFlags(changed or 1),
        Composer.of(composer), state, onTopAltitude, onStuveHour, modifier)
}

class ForecastScreenBlock(private val location: PlaceLocation, private val onPlaceSelected: Computation, private val onPlaceClick: ChartDrawable,
                          private val viewModel: ForecastViewModel?, private val changed: Int) : (RuntimeComposer, Int) -> Unit {
    override fun invoke(composer: RuntimeComposer, flags: Int) = ForecastScreensKt.showForecastScreen(location, onPlaceSelected, onPlaceClick,
        viewModel, Composer.of(composer), ComposeUtils.changedFlags(changed or 1))
}

class ForecastContentBlock(
    private val state: ForecastState, private val onSelectDay: ChartDrawable, private val onSelectMode: ChartDrawable,
    private val onTopAltitude: ChartDrawable, private val onStuveHour: ChartDrawable, private val onSaveFavorite: ChartDrawable,
    private val onDeleteFavorite: Computation, private val onPlaceClick: ChartDrawable, private val onRetry: Computation,
    private val onSelectModel: ChartDrawable, private val onPlaceSelected: Computation, private val onPick: Function2<Any?, Any?, Any?>,
    private val modifier: Modifier, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (RuntimeComposer, Int) -> Unit {
    override fun invoke(composer: RuntimeComposer, flags: Int) = ForecastScreensKt.renderForecastContent(state, onSelectDay, onSelectMode,
        onTopAltitude, onStuveHour, onSaveFavorite, onDeleteFavorite, onPlaceClick, onRetry, onSelectModel, onPlaceSelected, onPick, modifier,
        Composer.of(composer), ComposeUtils.changedFlags(changed or 1), ComposeUtils.changedFlags(changed1), defaults)
}

/**
 * The chart area of the forecast screen (ForecastChartContent's BoxWithConstraints): no place, the
 * loading state with the place's name, the error with its retry, or for a forecast the model picker
 * above the chart of the selected mode (showForecastMode) and the small map of the favourites and
 * the place (shown by its button), where a long tap picks the point to forecast (onPick). dragOffset holds a two-finger
 * drag on the chart in dp (offsetPx is its value in pixels when the screen was composed).
 */
class ForecastChartBody(
    private val offsetPx: Float, private val state: ForecastState, private val retryLoad: Computation,
    private val onTopAltitude: LevelValueSelector, private val onStuveHour: LevelValueSelector, private val onPick: Function2<Any?, Any?, Any?>,
    private val onSelectModel: LevelValueSelector, private val dragOffset: ChartOptions,
) : (BoxWithConstraintsScope, RuntimeComposer, Int) -> Unit {
    override fun invoke(scope: BoxWithConstraintsScope, composer: RuntimeComposer, changed: Int) = ComposeHandOver.run(composer) {
        when (val state = state) {
            is ForecastNoPlaceState -> Text(stringResource(R.string.forecast_no_place_hint), Modifier.fillMaxSize().padding(32.dp)
                .testTag("forecast_no_place"), textAlign = TextAlign.Center)
            is ForecastLoadingState -> ForecastScreensKt.showLoading(state.place.name, Modifier.fillMaxSize(), Composer.of(currentComposer), 0)
            is ForecastErrorState -> ForecastScreensKt.showErrorState(state.message, retryLoad, Modifier.fillMaxSize(), Composer.of(currentComposer), 0)
            is CloudItem -> Column(Modifier.fillMaxSize()) {
                val mapVisible = rememberSaveable { mutableStateOf(false) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ModelPicker(state, onSelectModel as ChartDrawable)
                    TextButton({ mapVisible.value = !mapVisible.value }, Modifier.testTag("forecast_map_toggle")) {
                        Text(stringResource(if (mapVisible.value) R.string.forecast_hide_map else R.string.forecast_show_map))
                    }
                }
                val top = rememberUpdatedState(state.chartViewport.visibleTopAltitudeKm)
                Box(Modifier.weight(1f).fillMaxWidth().topAltitudeGestures(top, onTopAltitude, dragOffset as DpHolder)) {
                    ForecastScreensKt.showForecastMode(0, Composer.of(currentComposer), state, onTopAltitude as ChartDrawable,
                        onStuveHour as ChartDrawable, Modifier)
                }
                ComposeLambda(MapState(state.place, state.favorites, onPick), LocalMapLayer.current, mapVisible, 10).invoke(currentComposer, 0)
            }
        }
    }
}

/** The forecast models to choose from (ComposeRenderer mode 3 for each), the selected one on the button. */
@Composable
private fun ModelPicker(item: CloudItem, onSelect: ChartDrawable) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    Box(Modifier.padding(horizontal = 8.dp)) {
        OutlinedButton({ expanded.value = true }, Modifier.testTag("forecast_model_picker")) { Text(item.selectedModel.apiName) }
        DropdownMenu(expanded.value, { expanded.value = false }) {
            for (model in item.models) ComposeRenderer(model, item.selectedModel, expanded, onSelect, 3).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The chart's top altitude by two fingers: a pinch (ScaleUpdateCoroutine, each gesture) divides it
 * by the zoom; a vertical drag that no pinch takes (its dp held in dragOffset) raises it by half for
 * each 120 dp upwards. The view model clamps it.
 */
@Suppress("UNCHECKED_CAST")
private fun Modifier.topAltitudeGestures(top: State<Float>, onTopAltitude: LevelValueSelector, dragOffset: DpHolder) =
    pointerInput(onTopAltitude) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            dragOffset.floatValue = 0f
            val start = top.value
            do {
                val event = awaitPointerEvent()
                if (event.changes.count { it.pressed } >= 2 && event.changes.none { it.isConsumed }) {
                    dragOffset.floatValue -= event.calculatePan().y / density
                    onTopAltitude.invoke(start * 1.5f.pow(dragOffset.floatValue / 120f))
                }
            } while (event.changes.any { it.pressed })
        }
    }.pointerInput(onTopAltitude) {
        val pinch = ScaleUpdateCoroutine({ top.value }, { p1 -> onTopAltitude.invoke(p1) }, null)
        awaitEachGesture(pinch as suspend AwaitPointerEventScope.() -> Unit)
    }

/**
 * The chart of a mode (AnimatedContent's content of showForecastMode): THERMIC the thermal chart,
 * STUVE the sounding (UiUtils.StuveChart) of the hour picked above it (6 to 22), WIND the wind
 * profile, CLOUD the weather strips.
 */
class ForecastModeContent(private val item: CloudItem, private val onTopAltitude: ChartDrawable, private val onStuveHour: ChartDrawable) :
    (AnimatedContentScope, Any?, RuntimeComposer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, mode: Any?, composer: RuntimeComposer, changed: Int) = ComposeHandOver.run(composer) {
        val chartModifier = Modifier.fillMaxSize()
        when (mode as ForecastMode) {
            ForecastMode.THERMIC -> ThermalChart(item, chartModifier)
            ForecastMode.WIND -> WindProfileChart(item, chartModifier)
            ForecastMode.CLOUD -> ForecastDrawKt.drawCloudIcon(item, chartModifier, null, Composer.of(currentComposer), 0)
            ForecastMode.STUVE -> Column(chartModifier) {
                StuveHourPicker(item.sounding.hour, onStuveHour)
                UiUtils.StuveChart(item.sounding, item.chartViewport.visibleTopAltitudeKm, item.unitSystem, onTopAltitude,
                    Modifier.weight(1f).fillMaxWidth(), Composer.of(currentComposer), 0)
            }
        }
    }
}

@Composable
private fun StuveHourPicker(hour: Int, onStuveHour: ChartDrawable) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.forecast_stuve_hour_format, hour), style = MaterialTheme.typography.labelLarge)
        Slider(hour.toFloat(), { onStuveHour.invoke(Math.round(it)) }, Modifier.weight(1f).testTag("forecast_stuve_hour"), valueRange = 6f..22f,
            steps = 15)
    }
}

/** What lies over the mode's chart (showForecastMode): a note when the day has no data for the mode. */
object ModeTabsKt {
    @JvmStatic
    @Composable
    fun modeTabs(state: CloudItem, modifier: Modifier = Modifier) {
        val empty = when (state.forecastMode) {
            ForecastMode.THERMIC -> state.thermalChart.startMinutes.isEmpty()
            ForecastMode.STUVE -> state.sounding.temperatureProfile.isEmpty()
            ForecastMode.WIND -> state.hourlyChart.hours.isEmpty()
            ForecastMode.CLOUD -> state.cloudChart.labels.isEmpty()
        }
        if (empty) Text(stringResource(R.string.forecast_no_data), modifier.testTag("forecast_no_data"), textAlign = TextAlign.Center)
    }
}

/**
 * The forecast tab (AppRoot's forecast route): the forecast of the selected place, with the map
 * layer setting for its small map, its back button to the map, another favourite selected and
 * opened from the favourite dialog; without a selected place the screen's no-place state.
 */
@Composable
fun ForecastRoute(places: PlacesViewModel, onBack: () -> Unit) {
    val selected by places.selectedPlaceState.collectAsState()
    val back = remember(onBack) { Computation { onBack() } }
    val open = remember(places) { ChartDrawable { (it as PlaceLocation).toSavedPlace().let { place -> places.selectSavedPlace(place); places.openPlace(place) } } }
    val place = selected
    val layer by places.layerSettings.layerState.collectAsState()
    Box(Modifier.fillMaxSize().testTag("screen_forecast")) {
        if (place != null) {
            // Each selected place is a screen of its own, whose saved place is that place.
            key(place) {
                CompositionLocalProvider(LocalMapLayer provides layer) {
                    ForecastScreensKt.showForecastScreen(PlaceLocation.fromSavedPlace(place), back, open, null, Composer.of(currentComposer), 0)
                }
            }
        } else {
            val models = com.sydafen.model.ForecastModel.entries
            ForecastScreensKt.renderForecastContent(
                ForecastNoPlaceState(ForecastMode.THERMIC, 0, models.first(), models, UnitSystems.forPreset(UnitPreset.METRIC), emptyList(), null),
                ChartDrawable { Unit }, null, null, null, null, null, null, null, null, back, null, null, Composer.of(currentComposer), 0, 0, 0x3bfc,
            )
        }
    }
}

/** The map layer setting, which the forecast route hands to the small map. */
val LocalMapLayer = compositionLocalOf { MapLayer.STANDARD }

/**
 * The forecast's small map (ForecastMapKt.ForecastMap): the place in the middle, the favourites and
 * the place as dots with the favourites' names (ComposeLambda case 6); a long tap picks the point
 * whose forecast is shown (MapState.onPick).
 */
object ForecastMiniMap {
    @JvmStatic
    fun show(state: MapState, layer: MapLayer, composer: RuntimeComposer) = ComposeHandOver.run(composer) {
        val point = state.point
        val camera = rememberCameraState(CameraPosition(Position(point.longitude, point.latitude), 7.0))
        LaunchedEffect(point.latitude, point.longitude) {
            camera.position = camera.position.copy(target = Position(point.longitude, point.latitude))
        }
        val content = remember(state) { ComposeLambda(FavoritesList(), state.favorites, point, 6) }
        MaplibreMap(
            Modifier.fillMaxWidth().height(120.dp).testTag("forecast_mini_map"), MapStyles.styleFor(layer), camera,
            { _, _ -> ClickResult.Pass },
            { position, _ ->
                state.onPick.invoke(position.latitude, position.longitude)
                ClickResult.Consume
            },
            MapOptions(), {}, {},
        ) { content.invoke(currentComposer, 0) }
    }
}
