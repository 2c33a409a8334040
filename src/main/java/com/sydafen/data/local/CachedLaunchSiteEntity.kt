package com.sydafen.data.local

/**
 * Row of the paragliding_launch_sites table (key id): a launch site with its orientations and
 * activities as JSON lists, and when it was fetched.
 */
data class CachedLaunchSiteEntity(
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
    val orientationsJson: String,
    val activitiesJson: String,
    val landingName: String?,
    val landingLatitude: Double?,
    val landingLongitude: Double?,
    val fetchedAtMillis: Long,
)
