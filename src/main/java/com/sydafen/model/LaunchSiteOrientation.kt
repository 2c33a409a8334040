package com.sydafen.model

import kotlinx.serialization.Serializable

/** A wind direction (N..NW) a launch site works in, with its rating (2 best, 1 possible). */
@Serializable
data class LaunchSiteOrientation(
    val direction: String,
    val rating: Int
)
