/*
 * Compose UI tests that draw the settings rows, forecast-model menu items, launch-site sheet and
 * favourite dialog title, click through them and check both the text shown and the setting or
 * callback each click reaches. Each test instance builds its own ViewModelTestGraph, and the
 * @After method closes it. Objects that take a receiver, a composer and an int are drawn through
 * the private Renderer helper. Menus keep their expanded flag in a MutableState the test holds, so
 * the test can check that a pick closed them.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.sydafen.model.ForecastModel
import com.sydafen.model.LaunchSiteOrientation
import com.sydafen.model.ParaglidingLaunchSite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith

/** The settings rows, the model picker, the launch-site sheet and the favourite dialog title as the app renders them. */
@RunWith(AppTestRunner::class)
@OptIn(ExperimentalMaterial3Api::class)
class ScreenRenderersTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule)

    private val graph = ViewModelTestGraph()
    private val settings = graph.settingsViewModel()

    @After
    fun close() = graph.close()

    /**
     * Renderer passes the receiver first, then the current composer, then 0. A null receiver is
     * allowed, as the launch-site test shows.
     */
    @Composable
    private fun Renderer(renderer: (Any?, Any?, Any?) -> Any?, receiver: Any?) {
        renderer.invoke(receiver, currentComposer, 0)
    }

    @Test
    fun dataModeRowShowsTheLabelAndAPickChangesTheSetting() {
        val expanded = mutableStateOf(false)
        val labels = mapOf(DataMode.REAL to "Open-Meteo", DataMode.SIMULATED to "Teaching data", DataMode.FAKE to "Generated days")
        // The first object maps a mode to its label, and the second forwards a pick to the
        // settings view model. REAL is the current choice, so its label is what the closed row
        // shows and what the first click opens.
        val row = ComposeRenderer(ChartDrawable { labels[it] }, DataMode.REAL, expanded, ChartDrawable { settings.selectDataMode(it as DataMode) }, 6)
        rule.setContent {
            ExposedDropdownMenuBox(expanded.value, { expanded.value = it }) { Renderer(row, this) }
        }
        rule.onNodeWithText("Open-Meteo").performClick()
        rule.onNodeWithText("Teaching data").performClick()
        assertEquals(DataMode.SIMULATED, graph.tracker.mode.value)
        assertFalse(expanded.value)
    }

    @Test
    fun themeRowFallsBackToTheNameWithoutALabel() {
        // Only AUTO has a label, so the current LIGHT value has none and the row falls back to its
        // enum name.
        val row = ComposeRenderer(mapOf(ThemePreference.AUTO to "System"), ThemePreference.LIGHT, mutableStateOf(false), ChartDrawable { }, 4)
        rule.setContent {
            ExposedDropdownMenuBox(false, { }) { Renderer(row, this) }
        }
        rule.onNodeWithText("LIGHT").assertExists()
    }

    @Test
    fun settingsScreenRowsChangeAndKeepTheSettings() {
        val places = graph.placesViewModel()
        rule.setContent { SettingsScreen(settings, places) }
        // Each pair of clicks opens a row by its current label and picks a new one: System to Dark
        // for the theme, then Standard to Terrain for the map layer.
        rule.onNodeWithText("System").performClick()
        rule.onNodeWithText("Dark").performClick()
        rule.onNodeWithText("Standard").performClick()
        rule.onNodeWithText("Terrain").performClick()
        // The switch is found by test tag and scrolled into view before the click, since it may
        // lie below the visible area.
        rule.onNodeWithTag("Show launch sites").performScrollTo().performClick()
        assertEquals(ThemePreference.DARK, settings.themeSettings.themeState.value)
        assertEquals("DARK", graph.prefs.getString("theme_preference", null))
        assertEquals(MapLayer.TERRAIN, places.layerSettings.layerState.value)
        assertFalse(settings.launchSiteSettings.state.value)
        rule.onNodeWithText("Dark").assertExists()
    }

    @Test
    fun modelPickerItemCallsBackAndClosesTheMenu() {
        val expanded = mutableStateOf(true)
        var picked: ForecastModel? = null
        rule.setContent {
            DropdownMenu(expanded.value, { expanded.value = false }) {
                // There is one item per model, each told that ICON_SEAMLESS is current, and all
                // share one expanded state. This constructor takes the callback before the state,
                // the reverse of the data-mode row.
                for (model in ForecastModel.entries) {
                    Renderer(ComposeRenderer(model, ForecastModel.ICON_SEAMLESS, ChartDrawable { picked = it as ForecastModel }, expanded, 3), this)
                }
            }
        }
        rule.onNodeWithText(ForecastModel.GFS_SEAMLESS.apiName).performClick()
        assertEquals(ForecastModel.GFS_SEAMLESS, picked)
        assertFalse(expanded.value)
    }

    @Test
    fun launchSiteSheetShowsWindsAltitudeAndACutSummary() {
        // 22 characters repeated 11 times make 242. The first 220 are exactly ten repeats ending
        // in "meadows, ", so trimming the space and then the comma leaves "meadows" before the
        // ellipsis.
        val summary = "Large grassy meadows, ".repeat(11)
        // Orientations rated 2 are listed as best and those rated 1 as possible. N, rated 0, must
        // not appear, which the exact wind text checks.
        val site = ParaglidingLaunchSite("1", "Planfait", 45.86, 6.2, 1200, "fr", summary, null, null, null, null, null, null,
            listOf(LaunchSiteOrientation("W", 2), LaunchSiteOrientation("NW", 2), LaunchSiteOrientation("SW", 1), LaunchSiteOrientation("N", 0)),
            listOf("paragliding"), "Doussard", null, null)
        val sheet = ComposeRenderer(LaunchSiteHeader("Planfait", null), Computation { Unit }, site, Computation { Unit }, 2)
        rule.setContent { Renderer(sheet, null) }
        rule.onNodeWithText("Wind: best W, NW; possible SW").assertExists()
        rule.onNodeWithText("Altitude: 1200 m").assertExists()
        rule.onNodeWithText("Landing: Doussard").assertExists()
        // Coordinates are shown with five decimals, so 6.2 appears as 6.20000.
        rule.onNodeWithText("45.86000, 6.20000").assertExists()
        // Cut at 220 characters, then the trailing ", " goes before the ellipsis.
        rule.onNodeWithText(summary.take(220).trimEnd().trimEnd(',') + "...").assertExists()
    }

    @Test
    fun favouriteDialogTitleTellsSaveFromEdit() {
        val edit = mutableStateOf(false)
        rule.setContent { DialogTitleContent(edit.value).invoke(currentComposer, 0) }
        rule.onNodeWithText("Save favorite").assertExists()
        edit.value = true
        rule.onNodeWithText("Edit favorite").assertTextEquals("Edit favorite")
    }
}
