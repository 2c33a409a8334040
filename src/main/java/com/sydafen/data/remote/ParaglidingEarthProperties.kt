package com.sydafen.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The properties of a paragliding.earth launch-site feature, as the API gives them (all text).
 * The orientations N..NW hold a rating per wind direction, the activities "1" when they apply.
 */
@Serializable
data class ParaglidingEarthProperties(
    @JvmField val name: String? = null,
    @JvmField val countryCode: String? = null,
    @SerialName("takeoff_altitude") @JvmField val takeoffAltitude: String? = null,
    @SerialName("takeoff_description") @JvmField val description: String? = null,
    @SerialName("going_there") @JvmField val access: String? = null,
    @SerialName("flight_rules") @JvmField val flightRules: String? = null,
    @JvmField val comments: String? = null,
    @JvmField val weather: String? = null,
    @SerialName("last_edit") @JvmField val lastEdit: String? = null,
    @SerialName("pge_site_id") @JvmField val pgeSiteId: String? = null,
    @SerialName("pge_link") @JvmField val pgeLink: String? = null,
    @SerialName("N") @JvmField val orientationN: String? = null,
    @SerialName("NE") @JvmField val orientationNE: String? = null,
    @SerialName("E") @JvmField val orientationE: String? = null,
    @SerialName("SE") @JvmField val orientationSE: String? = null,
    @SerialName("S") @JvmField val orientationS: String? = null,
    @SerialName("SW") @JvmField val orientationSW: String? = null,
    @SerialName("W") @JvmField val orientationW: String? = null,
    @SerialName("NW") @JvmField val orientationNW: String? = null,
    @JvmField val paragliding: String? = null,
    @JvmField val hanggliding: String? = null,
    @JvmField val hike: String? = null,
    @JvmField val thermals: String? = null,
    @JvmField val soaring: String? = null,
    @JvmField val xc: String? = null,
    @JvmField val flatland: String? = null,
    @JvmField val winch: String? = null,
    @JvmField val landing: ParaglidingEarthLanding? = null
)
