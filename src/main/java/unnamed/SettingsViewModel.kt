/*
 * Holds the stores whose flows the settings screen collects and exposes each setting change as a
 * one-argument callable field. The screen passes these callables to its rows as handlers, so every
 * change runs through ForecastViewModelFunction.
 */
package unnamed

import androidx.lifecycle.ViewModel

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

    // The screen's actions: bound references, whose bodies are ForecastViewModelFunction's cases
    // (another data mode drops the forecasts held in memory; AUTO is backed up as no theme).
    val selectDataMode = ForecastViewModelFunction(1, this, SettingsViewModel::class.java, "selectDataMode", "selectDataMode(Lunnamed/DataMode;)V", 0, 0, 14)
    /**
     * These fields differ only in the last argument, the case number; the strings are the method's
     * name and JVM descriptor, where (Z)V takes one boolean and returns nothing.
     */
    val selectTheme = ForecastViewModelFunction(1, this, SettingsViewModel::class.java, "selectTheme", "selectTheme(Lunnamed/ThemePreference;)V", 0, 0, 15)
    val selectUnitPreset = ForecastViewModelFunction(1, this, SettingsViewModel::class.java, "selectUnitPreset", "selectUnitPreset(Lunnamed/UnitPreset;)V", 0, 0, 16)
    val setShowLaunchSites = ForecastViewModelFunction(1, this, SettingsViewModel::class.java, "setShowLaunchSites", "setShowLaunchSites(Z)V", 0, 0, 17)
    val setStartWithFavorites = ForecastViewModelFunction(1, this, SettingsViewModel::class.java, "setStartWithFavorites", "setStartWithFavorites(Z)V", 0, 0, 18)
}
