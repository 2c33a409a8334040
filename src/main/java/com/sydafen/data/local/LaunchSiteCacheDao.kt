/*
 * Declares the suspend queries and writes of the launch-site cache. Sites, fetched bounds and
 * bounds-to-site mappings are stored separately. Reads go either through a bounds key's mappings
 * or by coordinates. Stale rows are pruned by fetch time, and the two mapping cleanups remove
 * pairs left behind once their bounds or site rows are gone.
 */
package com.sydafen.data.local

/**
 * Room DAO of the launch-site cache: sites, the map bounds already fetched, and which sites each
 * bounds entry returned.
 */
interface LaunchSiteCacheDao {
    suspend fun getBoundsCache(boundsKey: String): LaunchSiteBoundsCacheEntity?

    suspend fun getLaunchSitesForBounds(boundsKey: String): List<CachedLaunchSiteEntity>

    /**
     * Parameters come in the order south, north, west, east, which differs from the entity's
     * south, west, north, east.
     */
    suspend fun getLaunchSitesInBounds(south: Double, north: Double, west: Double, east: Double): List<CachedLaunchSiteEntity>

    suspend fun upsertLaunchSites(sites: List<CachedLaunchSiteEntity>)

    suspend fun upsertBoundsSiteMappings(mappings: List<LaunchSiteBoundsSiteEntity>)

    suspend fun upsertBoundsCache(entity: LaunchSiteBoundsCacheEntity)

    suspend fun deleteBoundsSiteMappings(boundsKey: String)

    /**
     * Rows fetched exactly at minFetchedAtMillis are kept, because the comparison is strict.
     */
    suspend fun deleteBoundsOlderThan(minFetchedAtMillis: Long)

    suspend fun deleteLaunchSitesOlderThan(minFetchedAtMillis: Long)

    /** Removes mappings whose bounds entry is gone. */
    suspend fun deleteOrphanBoundsSiteMappings()

    /** Removes mappings whose site is gone. */
    suspend fun deleteMissingSiteMappings()
}
