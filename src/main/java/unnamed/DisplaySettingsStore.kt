/*
 * Works out the starting unit preset and its units once, at construction, and keeps both in state
 * flows for observers.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The unit preset ("unit_preset", an enum name; without one, the synced one of the favourites
 * backup) and the display units it gives.
 */
class DisplaySettingsStore(
    @JvmField val prefs: SharedPreferences,
    @JvmField val syncedStore: FavoritePlacesBackupStore,
) {
    /**
     * The stored preference wins, then the string content of the backup's unitPreset, then METRIC.
     * A JSON null in the backup counts as absent, and a name that matches no entry also gives
     * METRIC.
     */
    val unitPresetState = MutableStateFlow(
        (prefs.getString("unit_preset", null) ?: syncedStore.loadOrDefault().unitPreset?.jsonPrimitive?.contentOrNull)
            ?.let { name -> UnitPreset.entries.firstOrNull { it.name == name } }
            ?: UnitPreset.METRIC
    )
    /**
     * Computed from the preset's first value; this class does not link the two flows.
     */
    val unitSystemState = MutableStateFlow(UnitSystems.forPreset(unitPresetState.value))
}
