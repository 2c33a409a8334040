/*
 * Serves many view-model actions as bound function references from one class. caseIndex picks the
 * action, and the bound receiver is the view model it acts on. Most cases write the new value into
 * the matching state flow first, then save it to preferences, and several also save it into a
 * synced JSON payload. Work that suspends runs in a coroutine launched on the view model's scope,
 * so invoke returns before it ends. Every case returns the same shared unit value.
 */
package unnamed

import com.sydafen.model.ForecastMode
import com.sydafen.model.ForecastModel
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.json.JsonPrimitive

/**
 * The view models' actions as the screens hold them, bound references: 1 selectModel, 2 selectDay,
 * 3 selectForecastMode, 4 updateChartTopAltitude, 5 updateStuveHour, 6 saveFavorite
 * (ForecastViewModel); 9 selectMapLayer, 10 selectSavedPlace, 11 selectLaunchSite, 12 openPlace,
 * 13 addFavorite (PlacesViewModel); 14 selectDataMode, 15 selectTheme, 16 selectUnitPreset,
 * 17 setShowLaunchSites, 18 setStartWithFavorites (SettingsViewModel).
 */
class ForecastViewModelFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags1: Int,
    flags2: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags1), ChartDrawable, BoundCallable {

    /**
     * Dispatches on caseIndex. Each case casts the receiver and the argument to its own types, so
     * a mismatched pair throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        // Returned by every case.
        val unit = UnitValue.INSTANCE
        // Null JSON value that stands for an absent theme in the synced payload.
        val noPrimitive: JsonPrimitive? = null
        // The view model this reference is bound to; each case casts it to the class its action
        // belongs to.
        val target = receiver
        when (caseIndex) {
            1 -> {
                val forecastModel = o as ForecastModel
                val forecastViewModel = target as ForecastViewModel
                val modelStore = forecastViewModel.modelStore
                // Setting the flow also wakes the collector in ForecastViewModel's init, which
                // loads the new pair if the cache lacks it.
                modelStore.selectedModelState.value = forecastModel
                // The model is persisted by its apiName, not its enum name.
                modelStore.prefs.edit().putString("selected_forecast_model", forecastModel.apiName).apply()
                return unit
            }
            2 -> {
                val day = (o as Number).toInt()
                val forecastViewModel = target as ForecastViewModel
                val dayState = forecastViewModel.selectedDayState
                // Selecting the day that is already selected triggers no reload.
                if (day != dayState.value) {
                    dayState.value = day
                    val savedPlace = forecastViewModel.selectedPlace.state.value
                    if (savedPlace != null) {
                        val selectedModel = forecastViewModel.modelStore.selectedModelState.value
                        // The override comes from the current screen state and is used only for
                        // the day bound; the load itself uses the selected model.
                        val modelOverride = forecastViewModel.uiState.value.modelOverride()
                        // Throws when neither an override nor a selected model is present.
                        val availableForecastDays = (modelOverride ?: selectedModel)!!.availableForecastDays
                        // The day is bounded by the model's available days, capped at 14. A model
                        // offering 16 days is bounded at 14, and one offering 7 days at 7.
                        val dayIndex = day.coerceAtMost(if (availableForecastDays > 14) 14 else availableForecastDays)
                        val forecastRepository = forecastViewModel.forecastRepository
                        val placeId = savedPlace.id
                        // Both the cache lookup and the load use selectedModel, not the override.
                        if (forecastRepository.hasCachedForecast(placeId, selectedModel, dayIndex)) {
                            forecastViewModel.refreshForecast()
                        } else {
                            // A previous error is cleared before a fresh load starts.
                            forecastViewModel.errorState.value = null
                            forecastViewModel.loadForecast(savedPlace, selectedModel, dayIndex, false)
                        }
                    }
                }
                return unit
            }
            3 -> {
                val forecastMode = o as ForecastMode
                val forecastViewModel = target as ForecastViewModel
                // Only the flow changes; this case saves nothing to preferences.
                forecastViewModel.forecastModeSettings.modeState.value = forecastMode
                return unit
            }
            4 -> {
                val altitude = (o as Number).toFloat()
                val forecastViewModel = target as ForecastViewModel
                val rangeState = forecastViewModel.altitudeRangeState
                var current: Any?
                var updated: ChartViewport
                // The new range is rebuilt from the latest value until compareAndSet succeeds. A
                // concurrent change to bottom or maximum is therefore kept, not overwritten.
                do {
                    current = rangeState.value
                    val range = current as ChartViewport
                    val maximum = range.maxTopAltitudeKm
                    // The top is held between 1.5 and the range maximum. With a maximum of 12, a
                    // request of 20 becomes 12 and a request of 1 becomes 1.5.
                    val top = MathUtils.clamp(altitude, 1.5f, maximum)
                    // The current range's default top carries over unchanged into the new
                    // viewport.
                    val bottom = range.defaultTopAltitudeKm
                    updated = ChartViewport(top, bottom, maximum)
                } while (!rangeState.compareAndSet(range, updated))
                val altitudePreferences = forecastViewModel.altitudePreferences
                // The stored preference uses its own bounds, 4.5 to 12.5 km, so it can differ from
                // the range top. A request of 3.0 is stored as 4.5 while the range keeps 3.0.
                val topAltitude = MathUtils.clamp(altitude, 4.5f, 12.5f)
                val topAltitudeState = altitudePreferences.topAltitudeState
                // The preference flow gets the value clamped for storage, not the range top, and a
                // new ForecastViewModel later starts its range from it.
                topAltitudeState.value = topAltitude
                altitudePreferences.prefs.edit().putFloat("forecast_visible_top_altitude_km", topAltitude).apply()
                return unit
            }
            5 -> {
                val hour = (o as Number).toInt()
                val hourState = (target as ForecastViewModel).selectedHourState
                // The hour is held to 6..22, so 3 becomes 6 and 23 becomes 22.
                val clampedHour = hour.coerceIn(6, 22)
                // Only the flow changes; the hour is not persisted.
                hourState.value = clampedHour
                return unit
            }
            6 -> {
                // The string goes unchanged to the save task, together with the place read here.
                val text = o as String
                val forecastViewModel = target as ForecastViewModel
                val savedPlace = forecastViewModel.selectedPlace.state.value
                if (savedPlace != null) {
                    // Nothing runs when no place is current.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(forecastViewModel), null, null, ForecastTask(forecastViewModel, savedPlace, text, null, 20), 3)
                }
                return unit
            }
            9 -> {
                val mapLayer = o as MapLayer
                val mapViewModel = target as PlacesViewModel
                val layerSettings = mapViewModel.layerSettings
                layerSettings.layerState.value = mapLayer
                // Stored by enum name under the map layer key.
                layerSettings.prefs.edit().putString("map_layer", mapLayer.name).apply()
                val syncedStore = layerSettings.syncedStore
                // The layer name goes to local preferences and to the synced store.
                syncedStore.save(StoredPayload.copy(syncedStore.loadOrDefault(), null, null, JsonPrimitive(mapLayer.name), null, null, 55))
                return unit
            }
            10 -> {
                val savedPlace = o as SavedPlace
                val mapViewModel = target as PlacesViewModel
                // Selecting a place clears any selected launch site, so at most one of the two is
                // selected.
                mapViewModel.selectedLaunchSiteState.value = null
                // The launch site is cleared first, so observers never see both selected.
                mapViewModel.selectedPlaceState.value = savedPlace
                return unit
            }
            11 -> {
                val launchSite = o as ParaglidingLaunchSite
                val mapViewModel = target as PlacesViewModel
                // Selecting a launch site clears any selected place.
                mapViewModel.selectedPlaceState.value = null
                mapViewModel.selectedLaunchSiteState.value = launchSite
                return unit
            }
            12 -> {
                val savedPlace = o as SavedPlace
                val mapViewModel = target as PlacesViewModel
                // Opening runs in a coroutine, and unlike cases 10, 11 and 13 this case changes no
                // selection state itself.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(mapViewModel), null, null, SavedPlaceCoroutine(mapViewModel, savedPlace, null), 3)
                return unit
            }
            13 -> {
                val savedPlace = o as SavedPlace
                val mapViewModel = target as PlacesViewModel
                // The copy with isFavorite set is both shown and handed to the task, so the screen
                // and the task work on the same place.
                val favoritePlace = savedPlace.copy(isFavorite = true)
                mapViewModel.selectedLaunchSiteState.value = null
                // The favorite copy is shown before the background task runs.
                mapViewModel.selectedPlaceState.value = favoritePlace
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(mapViewModel), null, null, FavoritePlaceTask(mapViewModel, favoritePlace, null, 27), 3)
                return unit
            }
            14 -> {
                val option = o as DataMode
                val settingsViewModel = target as SettingsViewModel
                val optionSettings = settingsViewModel.optionSettings
                val previous = optionSettings.mode.value
                // The new mode is written before the task launches, so the task starts with it
                // already set.
                optionSettings.mode.value = option
                // Identity comparison: choosing the option already set launches no task.
                if (previous !== option) {
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(settingsViewModel), null, null, SettingsTask(settingsViewModel, null, 16), 3)
                }
                return unit
            }
            15 -> {
                var theme: ThemePreference? = o as ThemePreference
                val settingsViewModel = target as SettingsViewModel
                val themeSettings = settingsViewModel.themeSettings
                // The cast already rejects null, so theme is non-null at this point.
                themeSettings.themeState.value = theme!!
                // The preference always stores the enum name, AUTO included.
                themeSettings.prefs.edit().putString("theme_preference", theme!!.name).apply()
                val syncedStore = themeSettings.syncedStore
                // AUTO is sent to the synced store as null rather than by name.
                if (theme == ThemePreference.AUTO) {
                    theme = null
                }
                // AUTO thus reaches the synced store as the null primitive, while other themes go
                // by name.
                val themeValue = if (theme != null) JsonPrimitive(theme.name) else noPrimitive
                syncedStore.save(StoredPayload.copy(syncedStore.loadOrDefault(), null, null, null, themeValue, null, 47))
                return unit
            }
            16 -> {
                val unitPreset = o as UnitPreset
                val settingsViewModel = target as SettingsViewModel
                val unitSettings = settingsViewModel.unitSettings
                unitSettings.unitPresetState.value = unitPreset
                // The unit system is always derived from the preset, so the two cannot disagree.
                unitSettings.unitSystemState.value = UnitSystems.forPreset(unitPreset)
                // Only the preset is saved by name; the unit system is derived again from it
                // rather than stored.
                unitSettings.prefs.edit().putString("unit_preset", unitPreset.name).apply()
                val syncedStore = unitSettings.syncedStore
                // As in the layer and theme cases, the current payload is loaded, copied with the
                // new value in its own argument position, and saved back.
                syncedStore.save(StoredPayload.copy(syncedStore.loadOrDefault(), null, JsonPrimitive(unitPreset.name), null, null, null, 59))
                return unit
            }
            17 -> {
                val showLaunchSites = o as Boolean
                val launchSiteSettings = (target as SettingsViewModel).launchSiteSettings
                launchSiteSettings.state.value = showLaunchSites
                // This setting goes only to the flow and local preferences; nothing is written to
                // the synced store.
                launchSiteSettings.prefs.edit().putBoolean("show_launch_sites", showLaunchSites).apply()
                return unit
            }
            else -> {
                // Every index not listed above, 18 among them, runs this case and casts the
                // argument to Boolean.
                val startWithFavorites = o as Boolean
                val startupSettings = (target as SettingsViewModel).startupSettings
                startupSettings.state.value = startWithFavorites
                startupSettings.prefs.edit().putBoolean("start_with_favorites", startWithFavorites).apply()
                val syncedStore = startupSettings.syncedStore
                // The current payload is read first and passed to copy together with the new flag.
                val current = syncedStore.loadOrDefault()
                syncedStore.save(StoredPayload.copy(current, null, null, null, null, JsonPrimitive(startWithFavorites), 31))
                return unit
            }
        }
    }
}
