/*
 * Holds the theme choice as a StateFlow seeded once, when the store is built.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The theme setting ("theme_preference", an enum name); without one, the theme of the synced
 * settings in the favourites backup.
 */
class SettingsStore(
    @JvmField val prefs: SharedPreferences,
    @JvmField val syncedStore: FavoritePlacesBackupStore,
) {
    /**
     * The backup is read only when preferences lack the key; a name matching no entry exactly,
     * such as "dark", falls back to AUTO, as does none at all.
     */
    val themeState = MutableStateFlow(
        (prefs.getString("theme_preference", null) ?: syncedStore.loadOrDefault().theme?.jsonPrimitive?.contentOrNull)
            ?.let { name -> ThemePreference.entries.firstOrNull { it.name == name } }
            ?: ThemePreference.AUTO
    )
}
