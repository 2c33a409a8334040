/*
 * Besides the stored fields, builds ad-hoc places from a map point, deriving both the id and the
 * name from the coordinates.
 */
package com.sydafen.model

import java.util.Locale
import kotlinx.serialization.Serializable

/** A place the user picked on the map or saved; a favourite when isFavorite is set. */
@Serializable
data class SavedPlace(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val isFavorite: Boolean = false,
) {
    companion object {
        /** A not-yet-named place at a point: its name is the coordinates text "lat, lon". */
        fun fromCoordinates(latitude: Double, longitude: Double): SavedPlace {
            // Locale.US keeps a dot as the decimal separator. For example, 47.123456 and 8.5
            // become "47.1235, 8.5000", with the id "point:47.1235, 8.5000". Points that round to
            // the same text share an id.
            val name = String.format(Locale.US, "%.4f, %.4f", latitude, longitude)
            return SavedPlace(id = "point:$name", name = name, latitude = latitude, longitude = longitude)
        }
    }
}
