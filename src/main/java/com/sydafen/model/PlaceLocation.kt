/*
 * Holds no favourite flag, so converting from a SavedPlace and back always yields isFavorite
 * false.
 */
package com.sydafen.model

/** The place a forecast screen is opened for: a saved place's id, name and coordinates. */
data class PlaceLocation(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
) {
    /** The place as a not-yet-saved SavedPlace. */
    fun toSavedPlace() = SavedPlace(id, name, latitude, longitude)

    companion object {
        // JvmStatic lets Java call PlaceLocation.fromSavedPlace directly, without going through
        // Companion.
        @JvmStatic
        fun fromSavedPlace(place: SavedPlace) = PlaceLocation(place.id, place.name, place.latitude, place.longitude)
    }
}
