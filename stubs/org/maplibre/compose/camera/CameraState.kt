// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// the camera (target and zoom) and its projection between the map and the screen. The stand-in
// projects Web Mercator onto the map's laid-out size.
package org.maplibre.compose.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import io.github.dellisd.spatialk.geojson.Feature
import io.github.dellisd.spatialk.geojson.Position
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * There is no bearing, tilt or padding here, which maplibre-compose's CameraPosition also has. The
 * projection below therefore assumes a north-up, untilted map.
 */
data class CameraPosition(val target: Position = Position(0.0, 0.0), val zoom: Double = 1.0)

class CameraState(firstPosition: CameraPosition) {
    var position: CameraPosition by mutableStateOf(firstPosition)

    /** Set while the map is laid out. */
    var projection: CameraProjection? by mutableStateOf(null)
        internal set
}

@Composable
fun rememberCameraState(firstPosition: CameraPosition = CameraPosition()): CameraState =
    remember { CameraState(firstPosition) }

/** The west, south, east and north edges of what the map shows. */
data class BoundingBox(val west: Double, val south: Double, val east: Double, val north: Double)

class CameraProjection internal constructor(
    private val position: CameraPosition,
    private val size: DpSize,
    private val featuresAt: (DpOffset, Set<String>?) -> List<Feature>,
) {
    // 256 dp tiles; world x and y in dp at the camera's zoom.
    private val scale get() = 256.0 * 2.0.pow(position.zoom)

    /**
     * At zoom z the world is 256·2^z dp wide, half of MapLibre's 512·2^z, so zoom z here spans
     * what zoom z−1 does there.
     */
    private fun worldX(lon: Double) = (lon + 180.0) / 360.0 * scale

    private fun worldY(lat: Double) = (1.0 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2.0 * scale

    fun screenLocationFromPosition(position: Position): DpOffset = DpOffset(
        (worldX(position.longitude) - worldX(this.position.target.longitude) + size.width.value / 2).toFloat().dp,
        (worldY(position.latitude) - worldY(this.position.target.latitude) + size.height.value / 2).toFloat().dp,
    )

    fun positionFromScreenLocation(offset: DpOffset): Position {
        val x = worldX(position.target.longitude) + offset.x.value - size.width.value / 2
        val y = worldY(position.target.latitude) + offset.y.value - size.height.value / 2
        val lon = x / scale * 360.0 - 180.0
        val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / scale))) - PI / 2)
        return Position(lon, lat)
    }

    fun queryVisibleBoundingBox(): BoundingBox {
        val sw = positionFromScreenLocation(DpOffset(0.dp, size.height))
        val ne = positionFromScreenLocation(DpOffset(size.width, 0.dp))
        return BoundingBox(sw.longitude, sw.latitude, ne.longitude, ne.latitude)
    }

    /** The features drawn under the offset, topmost first, from the given layers only. */
    fun queryRenderedFeatures(offset: DpOffset, layerIds: Set<String>?): List<Feature> = featuresAt(offset, layerIds)
}
