// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// the map composable. It places the (stand-in) native MapView in the view tree, draws the features
// of each declared layer's source as plain dots and circles on a plain background (the colour of
// the base style's background layer), keeps the camera's projection for the laid-out size, answers
// rendered-feature queries from the drawn features, topmost first, and takes clicks and long clicks.
package org.maplibre.compose.map

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.github.dellisd.spatialk.geojson.Feature
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapView
import org.maplibre.compose.camera.CameraProjection
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.expressions.ast.Expression
import org.maplibre.compose.expressions.value.SymbolAnchor
import org.maplibre.compose.sources.GeoJsonSource
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.util.ClickResult
import org.maplibre.compose.util.MapClickHandler

/** The map's options (ornaments, gestures); the stand-in has none to set. */
class MapOptions

@Composable
fun MaplibreMap(
    modifier: Modifier,
    baseStyle: BaseStyle,
    cameraState: CameraState,
    onMapClick: MapClickHandler,
    onMapLongClick: MapClickHandler,
    options: MapOptions,
    onMapLoadFailed: (String?) -> Unit,
    onMapLoadFinished: () -> Unit,
    content: @Composable () -> Unit,
) {
    val layers = remember { MapLayers() }
    val click by rememberUpdatedState(onMapClick)
    val longClick by rememberUpdatedState(onMapLongClick)
    BoxWithConstraints(modifier.background(backgroundOf(baseStyle))) {
        val size = DpSize(maxWidth, maxHeight)
        val position = cameraState.position
        val projection = remember(position, size) {
            CameraProjection(position, size) { offset, ids -> layers.featuresAt(cameraState.projection, offset, ids) }
        }
        SideEffect { cameraState.projection = projection }
        val density = LocalDensity.current
        val textPaint = remember(density) {
            Paint().apply { textAlign = Paint.Align.CENTER; textSize = with(density) { 12.dp.toPx() } }
        }
        val mapView = remember { arrayOfNulls<MapView>(1) }
        AndroidView(factory = { MapView(it).also { view -> mapView[0] = view } }, modifier = Modifier.fillMaxSize())
        Canvas(
            Modifier.fillMaxSize().pointerInput(projection) {
                detectTapGestures(
                    onTap = { at ->
                        val offset = with(density) { DpOffset(at.x.toDp(), at.y.toDp()) }
                        val at = projection.positionFromScreenLocation(offset)
                        if (click(at, offset) == ClickResult.Pass) {
                            mapView[0]?.getMapAsync { it.dispatchClick(LatLng(at.latitude, at.longitude)) }
                        }
                    },
                    onLongPress = { at ->
                        val offset = with(density) { DpOffset(at.x.toDp(), at.y.toDp()) }
                        val at = projection.positionFromScreenLocation(offset)
                        if (longClick(at, offset) == ClickResult.Pass) {
                            mapView[0]?.getMapAsync { it.dispatchLongClick(LatLng(at.latitude, at.longitude)) }
                        }
                    },
                )
            },
        ) {
            for (layer in layers.list) {
                for (feature in layer.source.features) {
                    val spot = layer.spot(projection, feature) ?: continue
                    val center = Offset(spot.center.x.toPx(), spot.center.y.toPx())
                    layer.outlineColor?.let { drawCircle(it.evaluate(feature), (spot.radius + spot.outline).toPx(), center) }
                    layer.color?.let { drawCircle(it.evaluate(feature), spot.radius.toPx(), center) }
                    val text = layer.textField?.evaluate(feature) ?: continue
                    val below = (layer.textOffset?.evaluate(feature) ?: 0.dp).toPx() + textPaint.textSize
                    drawContext.canvas.nativeCanvas.drawText(text, center.x, center.y + below, textPaint)
                }
            }
        }
        CompositionLocalProvider(LocalMapLayers provides layers) { content() }
    }
    // The load-finished callback runs once per base style as soon as the map enters the
    // composition, because no style is fetched; onMapLoadFailed is never called, while the library
    // reports a style that fails to load through it.
    LaunchedEffect(baseStyle) { onMapLoadFinished() }
}

/** The colour of the style's background layer; a style from a URI, which is not fetched, is grey-blue. */
private fun backgroundOf(style: BaseStyle): Color =
    (style as? BaseStyle.Json)?.let { Regex("\"background-color\"\\s*:\\s*\"#([0-9a-fA-F]{6})\"").find(it.json) }
        ?.let { Color(0xFF000000 or it.groupValues[1].toLong(16)) } ?: Color(0xFFE8ECEF)

/** A drawn dot: its centre on the screen, its radius and its halo or stroke width. */
internal class Spot(val center: DpOffset, val radius: Dp, val outline: Dp)

/** A declared layer: a circle layer has a radius; a symbol layer an icon size and anchor. */
internal class DrawnLayer(
    val id: String,
    val source: GeoJsonSource,
    val color: Expression<Color>?,
    val outlineColor: Expression<Color>?,
    val outlineWidth: Expression<Dp>?,
    val iconSize: Expression<DpSize>? = null,
    val anchor: Expression<SymbolAnchor>? = null,
    val radius: Expression<Dp>? = null,
    val textField: Expression<String>? = null,
    val textOffset: Expression<Dp>? = null,
) {
    fun spot(projection: CameraProjection, feature: Feature): Spot? {
        val at = projection.screenLocationFromPosition(feature.position ?: return null)
        val r = radius?.evaluate(feature) ?: iconSize?.evaluate(feature)?.let { it.width / 2 } ?: 0.dp
        // A bottom-anchored icon stands on its point, so its dot is drawn one radius higher.
        val lift = if (anchor?.evaluate(feature) == SymbolAnchor.Bottom) r else 0.dp
        return Spot(DpOffset(at.x, at.y - lift), r, outlineWidth?.evaluate(feature) ?: 0.dp)
    }
}

internal class MapLayers {
    val list = mutableStateListOf<DrawnLayer>()

    fun put(layer: DrawnLayer) {
        val index = list.indexOfFirst { it.id == layer.id }
        if (index < 0) list.add(layer) else if (list[index] !== layer) list[index] = layer
    }

    fun remove(id: String) {
        list.removeAll { it.id == id }
    }

    /**
     * Hits are found by treating each feature as a disc of its radius plus outline around its
     * point, so features without a Point geometry and drawn text labels never match, unlike the
     * library, which tests the rendered geometry of each layer.
     */
    fun featuresAt(projection: CameraProjection?, offset: DpOffset, ids: Set<String>?): List<Feature> {
        projection ?: return emptyList()
        return list.asReversed().filter { ids == null || it.id in ids }.flatMap { layer ->
            layer.source.features.asReversed().filter { feature ->
                val spot = layer.spot(projection, feature) ?: return@filter false
                val dx = (spot.center.x - offset.x).value
                val dy = (spot.center.y - offset.y).value
                val reach = (spot.radius + spot.outline).value
                dx * dx + dy * dy <= reach * reach
            }
        }
    }
}

internal val LocalMapLayers = staticCompositionLocalOf { MapLayers() }
