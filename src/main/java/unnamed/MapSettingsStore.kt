/*
 * Each flow gets its starting value once, when the store is built. Preferences are read first, and
 * the favourites backup only as a fallback.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The map layer ("map_layer", an enum name) and whether the map starts on the favourites
 * ("start_with_favorites"); without a stored value, the synced one of the favourites backup.
 */
class MapSettingsStore(
    @JvmField val prefs: SharedPreferences,
    @JvmField val syncedStore: FavoritePlacesBackupStore,
) {
    /**
     * A name that matches no MapLayer constant, or no name in either source, gives STANDARD.
     * Matching is exact and case-sensitive.
     */
    val layerState = MutableStateFlow(
        (prefs.getString("map_layer", null) ?: syncedStore.loadOrDefault().mapLayer?.jsonPrimitive?.contentOrNull)
            ?.let { name -> MapLayer.entries.firstOrNull { it.name == name } }
            ?: MapLayer.STANDARD
    )
    /**
     * contains is checked first because getBoolean alone cannot tell a stored false from a missing
     * key. A backup value that is absent or not a JSON boolean gives false.
     */
    val state = MutableStateFlow(
        if (prefs.contains("start_with_favorites")) prefs.getBoolean("start_with_favorites", false)
        else syncedStore.loadOrDefault().startWithFavorites?.jsonPrimitive?.booleanOrNull ?: false
    )
}
