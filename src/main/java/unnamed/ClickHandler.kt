/*
 * Decides whether a map tap lands on a launch site or a favourite drawn by LaunchSiteMapLayers. A
 * site is searched first and a favourite second. A hit sets selectionSettled, calls the matching
 * callback held in State, and consumes the tap. Anything else passes on to the map.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpOffset
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace
import io.github.dellisd.spatialk.geojson.Position
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.util.ClickResult
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The map's click handler: a tap on a drawn launch site opens that site (with the favourite that
 * sits on it, if any), a tap on a drawn favourite selects it; either marks the selection settled so
 * the native map does not take the same tap as a tap on the empty map. Other taps pass.
 */
class ClickHandler(
    private val selectionSettled: AtomicBoolean,
    private val cameraState: CameraState,
    private val mapData: State<MapData>,
    private val favorites: State<List<SavedPlace>>,
    private val onPointPicked: State<(Any?) -> Any?>,
    private val onFavoriteClick: State<(Any?) -> Any?>,
    private val onLaunchSiteClick: State<(Any?, Any?) -> Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val offset = p2 as DpOffset
        // Without a camera projection no features can be queried, so the tap passes.
        val projection = cameraState.projection ?: return ClickResult.Pass
        val data = mapData.value
        // The id is the first string "id" property among the features rendered under the tap.
        // Features without one are skipped.
        val siteId = projection.queryRenderedFeatures(offset, LaunchSiteMapLayers.launchSiteLayerIds as Set<String>)
            .firstNotNullOfOrNull { it.getStringProperty("id") }
        if (siteId != null) {
            // A favourite launch site is looked up in the list first, then in the selected
            // favourite.
            val favoriteSite = data.favoriteLaunchSites.firstOrNull { it.site.id == siteId }
                ?: data.selectedFavoriteLaunchSite?.takeIf { it.site.id == siteId }
            // The site comes from a matching favourite, then from the plain site list, then from
            // the selected site.
            val site: ParaglidingLaunchSite? = favoriteSite?.site
                ?: data.launchSites.firstOrNull { it.id == siteId }
                ?: data.selectedLaunchSite?.takeIf { it.id == siteId }
            // An id that matches no known site falls through to the favourite search.
            if (site != null) {
                // The flag is set before the callback runs.
                selectionSettled.set(true)
                onLaunchSiteClick.value.invoke(site, favoriteSite?.place)
                return ClickResult.Consume
            }
        }
        val placeId = projection.queryRenderedFeatures(offset, LaunchSiteMapLayers.favoriteLayerIds as Set<String>)
            .firstNotNullOfOrNull { it.getStringProperty("id") }
        // Saved favourites are searched before the map data's favourite points, so the first place
        // with that id wins.
        val place = (favorites.value + data.favoritePoints).firstOrNull { it.id == placeId }
        if (place != null) {
            selectionSettled.set(true)
            onFavoriteClick.value.invoke(place)
            return ClickResult.Consume
        }
        return ClickResult.Pass
    }
}
