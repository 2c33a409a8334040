/*
 * Holds the current place in a state flow that starts as null, and exposes the preferences and the
 * backup store it was built with as public fields.
 */
package unnamed

import android.content.SharedPreferences
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.flow.MutableStateFlow

/** The place the forecast is shown for, shared by the map and the forecast screens. */
class SelectedPlaceStore(
    @JvmField val prefs: SharedPreferences,
    @JvmField val syncedStore: FavoritePlacesBackupStore,
) {
    /**
     * A new collector receives the latest place at once, and an equal value set twice in a row is
     * not emitted again.
     */
    val state = MutableStateFlow<SavedPlace?>(null)
}
