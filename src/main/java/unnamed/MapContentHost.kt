/*
 * Makes the map composable callable from Java as MapContentHost.render. Its callbacks arrive as
 * raw Function types, and each is cast to the signature MaplibreMap expects. The casts are
 * unchecked, so a callback of the wrong shape fails only when the map calls it, not when render is
 * called.
 */
@file:JvmName("MapContentHost")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import io.github.dellisd.spatialk.geojson.Position
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.map.MapOptions
import org.maplibre.compose.map.MaplibreMap
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.util.ClickResult

/*
 * maplibre-compose's MaplibreMap with every parameter in order (zoom and pitch range, bounding box,
 * frame callback and logger left at their defaults, passed as null); a null long-click handler
 * passes the long click on to the native map.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun render(
    modifier: Modifier,
    baseStyle: BaseStyle,
    cameraState: CameraState,
    zoomRange: Any?,
    pitchRange: Any?,
    boundingBox: Any?,
    onMapClick: Function2<*, *, *>,
    onMapLongClick: Function2<*, *, *>?,
    onFrame: Any?,
    options: MapOptions,
    logger: Any?,
    onMapLoadFailed: Function1<*, *>,
    onMapLoadFinished: Function0<*>,
    content: Function2<*, *, *>,
) {
    // onMapLoadFinished is wrapped so its return value is dropped. content is cast to a (Composer,
    // Int) function and invoked with the map's current composer and changed flags 0, inside
    // MaplibreMap's content scope.
    MaplibreMap(
        modifier,
        baseStyle,
        cameraState,
        onMapClick as (Position, DpOffset) -> ClickResult,
        (onMapLongClick ?: { _: Position, _: DpOffset -> ClickResult.Pass }) as (Position, DpOffset) -> ClickResult,
        options,
        onMapLoadFailed as (String?) -> Unit,
        { onMapLoadFinished() },
    ) {
        (content as Function2<Composer, Int, Any?>)(currentComposer, 0)
    }
}
