package com.sydafen.data.local

/** Row of the paragliding_launch_bounds_sites table: a site returned for a bounds key. */
data class LaunchSiteBoundsSiteEntity(
    val boundsKey: String,
    val siteId: String,
)
