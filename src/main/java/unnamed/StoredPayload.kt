/*
 * Defines the kotlinx-serializable backup payload and its favourites state. copy builds a new
 * payload from an existing one, choosing field by field between the stored value and a given one
 * through a keep bit mask. A set bit keeps the stored value.
 */
package unnamed

import com.sydafen.model.SavedPlace
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The favourites backup payload: its format version, the backed-up favourites, and the synced
 * settings (unit preset, map layer, theme, start with favourites) as JSON values, null when unset.
 */
@Serializable
data class StoredPayload(
    val version: Int,
    val state: PayloadState,
    val unitPreset: JsonElement? = null,
    val mapLayer: JsonElement? = null,
    val theme: JsonElement? = null,
    val startWithFavorites: JsonElement? = null,
) {
    /**
     * For example, keep 62 (bits 1 to 5 set) copies everything from current but stamps version 4.
     * Keep 1 keeps current's version and takes every given value, so state must then be non-null
     * or the !! throws.
     */
    companion object {
        /**
         * Written into every copy made with keep bit 0 clear; a payload keeps its own version only
         * when that bit is set.
         */
        const val CURRENT_VERSION = 4

        /**
         * Copies current: bit 0 of keep clear stamps the current version; for the other values,
         * bit i+1 set keeps current's value and clear takes the one given.
         */
        @JvmStatic
        fun copy(
            current: StoredPayload,
            state: PayloadState?,
            unitPreset: JsonElement?,
            mapLayer: JsonElement?,
            theme: JsonElement?,
            startWithFavorites: JsonElement?,
            keep: Int,
        ) = StoredPayload(
            if (keep and 1 == 0) CURRENT_VERSION else current.version,
            if (keep and 2 == 0) state!! else current.state,
            if (keep and 4 == 0) unitPreset else current.unitPreset,
            if (keep and 8 == 0) mapLayer else current.mapLayer,
            if (keep and 16 == 0) theme else current.theme,
            if (keep and 32 == 0) startWithFavorites else current.startWithFavorites,
        )
    }
}

/** The backed-up part of the payload besides the settings: the favourite places. */
@Serializable
data class PayloadState(val favorites: List<SavedPlace> = emptyList()) {
    /**
     * A shared default with no favourites, equal to what PayloadState() builds.
     */
    companion object {
        @JvmField
        val INITIAL = PayloadState()
    }
}
