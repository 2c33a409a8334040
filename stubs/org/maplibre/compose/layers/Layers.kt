// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// symbol and circle layers, kept by the enclosing map, which draws each feature of their source as
// a plain dot or circle with the layer's colours, in declaration order.
package org.maplibre.compose.layers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import org.maplibre.compose.expressions.ast.Expression
import org.maplibre.compose.expressions.value.SymbolAnchor
import org.maplibre.compose.map.DrawnLayer
import org.maplibre.compose.map.LocalMapLayers
import org.maplibre.compose.sources.GeoJsonSource

@Composable
fun SymbolLayer(
    id: String,
    source: GeoJsonSource,
    iconImage: Expression<DpSize>?,
    iconColor: Expression<Color>?,
    iconHaloColor: Expression<Color>?,
    iconHaloWidth: Expression<Dp>?,
    iconAnchor: Expression<SymbolAnchor>?,
    textField: Expression<String>?,
    textOffset: Expression<Dp>?,
) {
    DeclareLayer(DrawnLayer(id, source, iconColor, iconHaloColor, iconHaloWidth, iconImage, iconAnchor, null, textField, textOffset))
}

@Composable
fun CircleLayer(
    id: String,
    source: GeoJsonSource,
    color: Expression<Color>,
    radius: Expression<Dp>,
    strokeColor: Expression<Color>,
    strokeWidth: Expression<Dp>,
) {
    DeclareLayer(DrawnLayer(id, source, color, strokeColor, strokeWidth, null, null, radius))
}

@Composable
private fun DeclareLayer(layer: DrawnLayer) {
    val layers = LocalMapLayers.current
    SideEffect { layers.put(layer) }
    DisposableEffect(layer.id) { onDispose { layers.remove(layer.id) } }
}
