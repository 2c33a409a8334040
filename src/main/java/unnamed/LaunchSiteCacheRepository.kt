package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import com.sydafen.data.local.LaunchSiteBoundsCacheEntity
import com.sydafen.data.local.LaunchSiteCacheDao

class LaunchSiteCacheRepository(
    private val dispatcher: ParaglidingEarthService,
    private val launchSiteCacheDao: LaunchSiteCacheDao,
    private val networkState: NetworkState,
    private val converter: JsonParser,
    private val timeSource: CoroutineDispatcher
) {
    /**
     * Cutoffs are in milliseconds before now: bounds entries expire after 180 days, launch sites
     * after 365.
     */
    suspend fun pruneOutdatedEntries(now: Long) {
        // 180 days
        val boundsCacheCutoff = now - 15552000000L
        // 365 days
        val launchSiteCutoff = now - 31536000000L
        launchSiteCacheDao.deleteBoundsOlderThan(boundsCacheCutoff)
        launchSiteCacheDao.deleteLaunchSitesOlderThan(launchSiteCutoff)
        // The mapping cleanups run after both age-based deletes, so mappings to rows removed there
        // go in the same pass.
        launchSiteCacheDao.deleteOrphanBoundsSiteMappings()
        launchSiteCacheDao.deleteMissingSiteMappings()
    }

    /**
     * Idle means the network status does not report busy.
     */
    fun isIdle(): Boolean {
        return !networkState.status.isBusy.value
    }

    suspend fun getSitesForBounds(cacheKey: String)=
        launchSiteCacheDao.getLaunchSitesForBounds(cacheKey).map { it.toLaunchSite(converter) }

    suspend fun getSitesInBounds(bounds: MapBounds): List<LaunchSite> {
        // Argument order here is south, north, west, east. createBoundsEntity uses south, west,
        // north, east.
        val sites = launchSiteCacheDao.getLaunchSitesInBounds(
            bounds.south,
            bounds.north,
            bounds.west,
            bounds.east
        )
        return sites.map { it.toLaunchSite(converter) }
    }

    fun createBoundsEntity(bounds: MapBounds, syncedAt: Long) = LaunchSiteBoundsCacheEntity(
        bounds.cacheKey(),
        bounds.south,
        bounds.west,
        bounds.north,
        bounds.east,
        syncedAt
    )
}
