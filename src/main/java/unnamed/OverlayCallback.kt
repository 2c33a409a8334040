/*
 * Registers two listeners on the MapLibreMap it is invoked with and returns a Computation that
 * removes those same listener objects. The listeners share selectionSettled with the map's click
 * handler, and that flag is how the two coordinate.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.sydafen.model.SavedPlace
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.compose.camera.CameraState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Binds the native map of the map screen: a long click picks the point under it; a tap that the
 * map's click handler already took (the selection is settled) is used up here, so the native map
 * does nothing more with it. Gives back the unbinding.
 */
class OverlayCallback(
    private val view: View,
    private val cameraState: CameraState,
    private val density: Density,
    private val selectionSettled: AtomicBoolean,
    private val mapData: State<MapData>,
    private val favorites: State<List<SavedPlace>>,
    private val onFavoriteClick: State<(Any?) -> Any?>,
    private val onPointPicked: State<(Any?) -> Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val map = p1 as MapLibreMap
        // getAndSet reads the flag and clears it in one step. A tap that arrives while the flag is
        // set is consumed once, and the next tap reaches the map.
        val click = MapLibreMap.OnMapClickListener { selectionSettled.getAndSet(false) }
        val longClick = MapLibreMap.OnMapLongClickListener { point ->
            selectionSettled.set(false)
            // Reads the callback at the moment of the click, so a callback that has since been
            // replaced is used without binding again.
            onPointPicked.value.invoke(SavedPlace.fromCoordinates(point.latitude, point.longitude))
            true
        }
        map.addOnMapClickListener(click)
        map.addOnMapLongClickListener(longClick)
        return Computation {
            map.removeOnMapClickListener(click)
            map.removeOnMapLongClickListener(longClick)
        }
    }
}
