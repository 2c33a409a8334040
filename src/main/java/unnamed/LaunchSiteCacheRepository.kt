/*
 * Serves cached paragliding launch sites from a local DAO, decoding stored rows with the Json
 * converter. It also prunes stale cache rows and builds cache entities for map bounds. Idle state
 * comes from the settings store.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import com.sydafen.data.local.LaunchSiteBoundsCacheEntity
import com.sydafen.data.local.LaunchSiteCacheDao
import com.sydafen.model.ParaglidingLaunchSite
import kotlinx.serialization.json.Json

class LaunchSiteCacheRepository(
    val dispatcher: ParaglidingEarthService,
    val launchSiteCacheDao: LaunchSiteCacheDao,
    private val networkState: LaunchSiteSettingsStore,
    val converter: Json,
    private val timeSource: CoroutineDispatcher
) {
    /**
     * now must use the same millisecond units as the stored sync times, because both cutoffs are
     * fixed spans in milliseconds. Mapping cleanup runs after the two deletions, so it also
     * catches mappings left behind by rows just removed.
     */
    suspend fun pruneOutdatedEntries(now: Long) {
        // 180 days
        val boundsCacheCutoff = now - 15552000000L
        // 365 days
        val launchSiteCutoff = now - 31536000000L
        launchSiteCacheDao.deleteBoundsOlderThan(boundsCacheCutoff)
        launchSiteCacheDao.deleteLaunchSitesOlderThan(launchSiteCutoff)
        launchSiteCacheDao.deleteOrphanBoundsSiteMappings()
        launchSiteCacheDao.deleteMissingSiteMappings()
    }

    /**
     * Idle means launch sites are switched off.
     */
    fun isIdle(): Boolean {
        return !networkState.state.value
    }

    suspend fun getSitesForBounds(cacheKey: String)=
        launchSiteCacheDao.getLaunchSitesForBounds(cacheKey).map { LaunchSiteMappers.cachedToLaunchSite(it, converter) }

    /**
     * The DAO takes south, north, west, east in that order. Swapping these arguments would query
     * the wrong area.
     */
    suspend fun getSitesInBounds(bounds: MapBounds): List<ParaglidingLaunchSite> {
        val sites = launchSiteCacheDao.getLaunchSitesInBounds(
            bounds.south,
            bounds.north,
            bounds.west,
            bounds.east
        )
        return sites.map { LaunchSiteMappers.cachedToLaunchSite(it, converter) }
    }

    /**
     * The entity takes south, west, north, east, an order that differs from the query order above.
     */
    fun createBoundsEntity(bounds: MapBounds, syncedAt: Long) = LaunchSiteBoundsCacheEntity(
        bounds.boundsKey(),
        bounds.south,
        bounds.west,
        bounds.north,
        bounds.east,
        syncedAt
    )
}
