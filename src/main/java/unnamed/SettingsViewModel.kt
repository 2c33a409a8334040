package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.serialization.json.JsonPrimitive

/**
 * The settings screen's view model: data mode, theme, unit preset, launch sites on the map and
 * start with favourites, each kept in its store and its preferences (the synced ones also in the
 * favourites backup).
 */
class SettingsViewModel(
    val optionSettings: ForecastRequestTracker,
    val themeSettings: SettingsStore,
    val unitSettings: DisplaySettingsStore,
    val launchSiteSettings: LaunchSiteSettingsStore,
    val startupSettings: MapSettingsStore,
    val forecastRepository: ForecastRepository,
) : ViewModel() {

    /** Another data mode drops the forecasts held in memory, so they load again in it. */
    fun selectDataMode(mode: DataMode) {
        val previous = optionSettings.mode.value
        optionSettings.mode.value = mode
        if (previous !== mode) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SettingsTask(this, null, 16), 3)
        }
    }

    fun selectTheme(theme: ThemePreference) {
        themeSettings.themeState.value = theme
        themeSettings.prefs.edit().putString("theme_preference", theme.name).apply()
        val syncedStore = themeSettings.syncedStore
        // AUTO is backed up as no theme.
        val themeValue = if (theme != ThemePreference.AUTO) JsonPrimitive(theme.name) else null
        syncedStore.save(StoredPayload.copy(syncedStore.loadOrDefault(), null, null, null, themeValue, null, 47))
    }

    fun selectUnitPreset(unitPreset: UnitPreset) {
        unitSettings.unitPresetState.value = unitPreset
        unitSettings.unitSystemState.value = UnitSystems.forPreset(unitPreset)
        unitSettings.prefs.edit().putString("unit_preset", unitPreset.name).apply()
        val syncedStore = unitSettings.syncedStore
        syncedStore.save(StoredPayload.copy(syncedStore.loadOrDefault(), null, JsonPrimitive(unitPreset.name), null, null, null, 59))
    }

    fun setShowLaunchSites(show: Boolean) {
        launchSiteSettings.state.value = show
        launchSiteSettings.prefs.edit().putBoolean("show_launch_sites", show).apply()
    }

    fun setStartWithFavorites(startWithFavorites: Boolean) {
        startupSettings.state.value = startWithFavorites
        startupSettings.prefs.edit().putBoolean("start_with_favorites", startWithFavorites).apply()
        val syncedStore = startupSettings.syncedStore
        syncedStore.save(StoredPayload.copy(syncedStore.loadOrDefault(), null, null, null, null, JsonPrimitive(startWithFavorites), 31))
    }
}
