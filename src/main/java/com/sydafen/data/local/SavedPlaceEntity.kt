package com.sydafen.data.local

/** Row of the saved_places table (key id). */
data class SavedPlaceEntity(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val isFavorite: Boolean,
)
