package com.sydafen.data.local

/** Row of the paragliding_launch_bounds_cache table (key boundsKey): map bounds fetched once. */
data class LaunchSiteBoundsCacheEntity(
    val boundsKey: String,
    val south: Double,
    val west: Double,
    val north: Double,
    val east: Double,
    val fetchedAtMillis: Long,
)
