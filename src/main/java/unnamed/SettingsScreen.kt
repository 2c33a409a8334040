/*
 * Reads each setting from its store's StateFlow with collectAsState, so a change in any store
 * recomposes the screen with the new selection. Each choice gets localized labels keyed by enum
 * value and is drawn by ChoiceRow, which owns the menu's open state and hands it to a
 * ComposeRenderer built for that choice. SwitchRow draws a labelled switch whose changes go
 * straight to the view model. The column scrolls, so rows below the screen's height stay
 * reachable.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydafen.R

/**
 * The settings screen: a dropdown row per choice (ComposeRenderer modes 6 data mode, 4 theme,
 * 5 unit preset, 7 map layer) and a switch per flag (launch sites on the map, start on the
 * favourites), each changing its setting through the view models.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(settings: SettingsViewModel, places: PlacesViewModel) {
    val dataMode by settings.optionSettings.mode.collectAsState()
    val theme by settings.themeSettings.themeState.collectAsState()
    val unitPreset by settings.unitSettings.unitPresetState.collectAsState()
    // The map layer comes from PlacesViewModel's store, which is why the screen takes both view
    // models; its select action comes from places as well.
    val mapLayer by places.layerSettings.layerState.collectAsState()
    val showLaunchSites by settings.launchSiteSettings.state.collectAsState()
    val startWithFavorites by settings.startupSettings.state.collectAsState()
    // Label maps are rebuilt from string resources on every recomposition, so the menus follow the
    // current language.
    val dataModeLabels = mapOf(DataMode.REAL to stringResource(R.string.data_mode_real), DataMode.SIMULATED to stringResource(R.string.data_mode_simulated),
        DataMode.FAKE to stringResource(R.string.data_mode_fake))
    val themeLabels = mapOf(ThemePreference.AUTO to stringResource(R.string.theme_auto), ThemePreference.LIGHT to stringResource(R.string.theme_light),
        ThemePreference.DARK to stringResource(R.string.theme_dark))
    val unitLabels = mapOf(UnitPreset.METRIC to stringResource(R.string.units_metric), UnitPreset.SI to stringResource(R.string.units_si),
        UnitPreset.AVIATION to stringResource(R.string.units_aviation))
    val layerLabels = mapOf(MapLayer.STANDARD to stringResource(R.string.map_layer_standard), MapLayer.TERRAIN to stringResource(R.string.map_layer_terrain),
        MapLayer.SATELLITE to stringResource(R.string.map_layer_satellite))
    // Padding comes after verticalScroll, so it scrolls with the content instead of framing the
    // viewport; screen_settings lets UI tests find the screen.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("screen_settings"),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ChoiceRow(stringResource(R.string.settings_data_mode)) {
            // Here it is the row's expanded state, so the renderer can read and change whether the
            // menu is open; data mode alone wraps its labels in a ChartDrawable lambda.
            ComposeRenderer(ChartDrawable { dataModeLabels[it] }, dataMode, it, settings.selectDataMode, 6)
        }
        ChoiceRow(stringResource(R.string.settings_theme)) {
            ComposeRenderer(themeLabels, theme, it, settings.selectTheme, 4)
        }
        ChoiceRow(stringResource(R.string.settings_units)) {
            ComposeRenderer(unitLabels, unitPreset, it, settings.selectUnitPreset, 5)
        }
        ChoiceRow(stringResource(R.string.settings_map_layer)) {
            ComposeRenderer(layerLabels, mapLayer, it, places.selectMapLayer, 7)
        }
        // The switch keeps no local copy: it shows a new value only once the store's flow emits
        // it.
        SwitchRow(stringResource(R.string.settings_show_launch_sites), showLaunchSites) { settings.setShowLaunchSites(it) }
        SwitchRow(stringResource(R.string.settings_start_with_favorites), startWithFavorites) { settings.setStartWithFavorites(it) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChoiceRow(label: String, renderer: (MutableState<Boolean>) -> ComposeRenderer) {
    // remember gives each row its own open flag, starting closed and kept across recompositions,
    // so opening one dropdown never opens another.
    val expanded = remember { mutableStateOf(false) }
    Column {
        Text(label, style = MaterialTheme.typography.labelLarge)
        // The box reports open and close requests through the lambda, which stores them in
        // expanded; the renderer is then invoked as a composable with the box's scope as receiver,
        // the current composer and 0 as changed flags.
        ExposedDropdownMenuBox(expanded.value, { expanded.value = it }) { renderer(expanded).invoke(this, currentComposer, 0) }
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // The label doubles as test tag, so UI tests find a switch by its displayed text in the
        // current language.
        Switch(checked, onChange, Modifier.testTag(label))
    }
}
