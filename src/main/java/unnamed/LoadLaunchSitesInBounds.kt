/*
 * Returns paragliding launch sites inside map bounds. Cached sites are served while the bounds
 * entry is fresh; otherwise the remote source is fetched. A refresh upserts the site rows,
 * rebuilds the bounds-to-site mappings for the key, stamps the bounds entry with the request time
 * and prunes old entries. The idle check is repeated between suspending steps, so an idle
 * repository yields an empty list.
 */
package unnamed

import com.sydafen.data.local.LaunchSiteBoundsSiteEntity
import com.sydafen.model.ParaglidingLaunchSite

import java.util.concurrent.CancellationException

suspend fun LaunchSiteCacheRepository.loadLaunchSitesInBounds(bounds: MapBounds): List<ParaglidingLaunchSite> {
    if (isIdle()) return emptyList()

    val boundsKey = bounds.boundsKey()
    // The time is taken once, before any I/O, so the freshness check, entity timestamps, bounds
    // stamp and pruning all use the same time.
    val requestedAtMillis = System.currentTimeMillis()
    val cachedBounds = launchSiteCacheDao.getBoundsCache(boundsKey)
    if (isIdle()) return emptyList()

    // Without a bounds entry, cached sites are queried with the raw bounds instead of the key's
    // mappings, so the failure fallback can still return rows.
    val cachedSitesInBounds = if (cachedBounds == null) {
        getSitesInBounds(bounds)
    } else {
        getSitesForBounds(boundsKey)
    }

    return try {
        if (isIdle()) return emptyList()

        // Cached bounds are reused for 30 days before fetching again.
        if (cachedBounds != null && requestedAtMillis - cachedBounds.fetchedAtMillis <= 2_592_000_000L) {
            cachedSitesInBounds
        } else {
            if (isIdle()) return emptyList()

            val remoteSites = dispatcher.fetchFeatures(
                bounds.south,
                bounds.west,
                bounds.north,
                bounds.east,
                limit = 150,
                filter = "detailled",
            ).features.mapNotNull { feature ->
                LaunchSiteMappers.toLaunchSite(feature)
            }
            launchSiteCacheDao.upsertLaunchSites(
                remoteSites.map { site ->
                    LaunchSiteMappers.toEntity(site,
                        converter,
                        requestedAtMillis,
                    )
                },
            )
            // Old mappings for this key are deleted first, so sites the remote no longer returns
            // drop out of this key's results.
            launchSiteCacheDao.deleteBoundsSiteMappings(boundsKey)
            launchSiteCacheDao.upsertBoundsSiteMappings(
                remoteSites.map { site ->
                    LaunchSiteBoundsSiteEntity(
                        boundsKey = boundsKey,
                        siteId = site.id,
                    )
                },
            )
            launchSiteCacheDao.upsertBoundsCache(
                createBoundsEntity(bounds,
                    syncedAt = requestedAtMillis,
                ),
            )
            pruneOutdatedEntries(now = requestedAtMillis)

            // Remote results are sorted by id; cached results keep the DAO's order.
            remoteSites.sortedBy { it.id }
        }
    } catch (cause: CancellationException) {
        // Cancellation is rethrown before the generic catch so it is not turned into the cache
        // fallback.
        throw cause
    } catch (cause: Throwable) {
        // Fall back to cached sites when the refresh fails.
        if (cachedSitesInBounds.isEmpty()) throw cause
        cachedSitesInBounds
    }
}
