package unnamed

import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace

/** A launch site within 30 m of a saved favourite (the map shows it as a favourite launch site). */
data class NearbyLaunchSite(
    @JvmField val place: SavedPlace,
    @JvmField val site: ParaglidingLaunchSite,
    @JvmField val distanceMeters: Double,
)
