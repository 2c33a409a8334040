/*
 * Carries the same fields as CachedLaunchSiteEntity except fetchedAtMillis, with orientations and
 * activities as typed lists instead of JSON text.
 */
package com.sydafen.model

/** A paragliding.earth launch site as the map and its sheet show it. */
data class ParaglidingLaunchSite(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val altitudeMeters: Int?,
    val countryCode: String?,
    val description: String?,
    val flightRules: String?,
    val access: String?,
    val comments: String?,
    val weather: String?,
    val lastEdit: String?,
    val link: String?,
    val orientations: List<LaunchSiteOrientation>,
    val activities: List<String>,
    val landingName: String?,
    val landingLatitude: Double?,
    val landingLongitude: Double?,
) {
    /**
     * The companion declares no members.
     */
    companion object
}
