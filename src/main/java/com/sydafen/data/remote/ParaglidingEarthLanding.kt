package com.sydafen.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The landing of a paragliding.earth launch site: its name and coordinates, as text. */
@Serializable
data class ParaglidingEarthLanding(
    @SerialName("landing_name") @JvmField val name: String? = null,
    @SerialName("landing_lat") @JvmField val latitude: String? = null,
    @SerialName("landing_lng") @JvmField val longitude: String? = null
)
