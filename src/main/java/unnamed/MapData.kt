package unnamed

import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace

/**
 * What the map shows: the selected point, the favourite points and the selected one, the launch
 * sites, the favourites that sit on a launch site and the selected site of either kind, and the
 * favourites to label.
 */
data class MapData(
    @JvmField val selectedPoint: SavedPlace?,
    @JvmField val favoritePoints: List<SavedPlace>,
    @JvmField val selectedFavoritePoint: SavedPlace?,
    @JvmField val launchSites: List<ParaglidingLaunchSite>,
    @JvmField val favoriteLaunchSites: ArrayList<NearbyLaunchSite>,
    @JvmField val selectedLaunchSite: ParaglidingLaunchSite?,
    @JvmField val selectedFavoriteLaunchSite: NearbyLaunchSite?,
    @JvmField val favoriteLabels: List<SavedPlace>,
)
