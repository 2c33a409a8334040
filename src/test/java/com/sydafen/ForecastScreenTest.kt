/*
 * Drives MainActivity through a Compose test rule against the application's own component. Data is
 * seeded through its providers, navigation is by tab tag and text, and a 60-second polling helper
 * waits for nodes to appear. A chart counts as drawn by rendering the window into a bitmap and
 * counting distinct colours inside the node's bounds. Touch checks read the sounding's state
 * description and a stored preference after a pinch. A second test sets the request tracker to
 * simulated data to recover from an HTTP error.
 */
package com.sydafen

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import unnamed.AppTestRunner
import unnamed.DataMode
import unnamed.ForecastRequestTracker
import unnamed.SavedPlacesRepository
import unnamed.SelectedPlaceStore

/** The forecast tab as a user reaches it, over the Open-Meteo stand-in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForecastScreenTest {
    @get:Rule
    val screen = createAndroidComposeRule<MainActivity>()
    private val component = ApplicationProvider.getApplicationContext<SydaFenApplication>().component()

    /**
     * waitUntil polls until at least one node matches and fails the test after 60,000 ms, so a
     * slow load does not fail an immediate lookup.
     */
    private fun await(matcher: SemanticsMatcher) = screen.waitUntil(60_000) { screen.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** How many colours the node tagged so shows in a drawing of the window (a blank chart has one or two). */
    private fun colours(tag: String): Int {
        screen.waitForIdle()
        val bounds = screen.onNodeWithTag(tag).fetchSemanticsNode().boundsInWindow
        val view = screen.activity.window.decorView
        // With GraphicsMode NATIVE, Robolectric draws real pixels, so drawing the decor view into
        // an ARGB_8888 bitmap captures the window as rendered.
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Bounds are truncated to ints and every pixel inside is read, so a 300×200 node gives
        // 60,000 reads that toSet reduces to distinct colours.
        return (bounds.left.toInt() until bounds.right.toInt()).flatMap { x ->
            (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> image.getPixel(x, y) }
        }.toSet().size
    }

    @Test
    fun favouritesForecastOpensAndEachModeDrawsItsChart() {
        runBlocking {
            val repository = component.savedPlacesRepositoryProvider.get() as SavedPlacesRepository
            // Both places pass true as the last argument, and the test then expects them listed
            // under the favourites tab.
            repository.upsert(SavedPlace("fiesch", "Fiesch", 46.41, 8.11, true))
            repository.upsert(SavedPlace("tapalpa", "Tapalpa", 20.05, -103.75, true))
        }
        screen.onNodeWithTag("tab_favorites").performClick()
        await(hasText("Fiesch"))
        screen.onNodeWithText("Fiesch").performClick()
        await(hasTestTag("forecast_thermal_chart"))
        // The name still showing after the chart appears ties the forecast screen to the tapped
        // favourite.
        screen.onNodeWithText("Fiesch").assertExists()
        for ((mode, chart) in listOf("THERMIC" to "forecast_thermal_chart", "STUVE" to "forecast_stuve_chart_canvas",
            "WIND" to "forecast_wind_chart", "CLOUD" to "forecast_view_cloud")) {
            screen.onNodeWithTag("forecast_mode_$mode").performClick()
            // More than 20 distinct colours separates a drawn chart from a blank one, and the mode
            // name becomes the failure message.
            assertTrue(mode, colours(chart) > 20)
        }
        // A tap on the sounding reads it out there.
        screen.onNodeWithTag("forecast_mode_STUVE").performClick()
        // A single tap at the centre must leave a StateDescription set on the canvas.
        screen.onNodeWithTag("forecast_stuve_chart_canvas").performTouchInput { click(center) }
        screen.onNodeWithTag("forecast_stuve_chart_canvas").assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.StateDescription))
        // A drag reads out only while the finger is down.
        screen.onNodeWithTag("forecast_stuve_chart_canvas").performTouchInput { swipe(center, center + Offset(0f, 100f)) }
        screen.onNodeWithTag("forecast_stuve_chart_canvas").assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.StateDescription))
        // Pinching two fingers together on the thermal chart raises its top altitude, which is remembered.
        screen.onNodeWithTag("forecast_mode_THERMIC").performClick()
        screen.onNodeWithTag("forecast_thermal_chart").performTouchInput {
            // Fingers start 40 px inside each edge and end 20 px either side of centre, so on a
            // 400 px wide chart they move from 40 and 360 to 180 and 220.
            pinch(centerLeft + Offset(40f, 0f), center - Offset(20f, 0f), centerRight - Offset(40f, 0f), center + Offset(20f, 0f))
        }
        screen.waitForIdle()
        // Mode 0 is MODE_PRIVATE, and a missing key reads as 0f, so the check passes only if the
        // pinch stored a top above 4.5 km.
        assertTrue(screen.activity.getSharedPreferences("cloudbase_prefs", 0).getFloat("forecast_visible_top_altitude_km", 0f) > 4.5f)
        // Another favourite chosen afterwards shows its own forecast.
        screen.onNodeWithTag("tab_favorites").performClick()
        screen.onNodeWithText("Tapalpa").performClick()
        await(hasTestTag("forecast_thermal_chart"))
        screen.onNodeWithText("Tapalpa").assertExists()
    }

    @Test
    fun failedLoadShowsTheErrorAndRetryLoadsAgain() {
        // The stand-in refuses a latitude beyond 90°, as Open-Meteo does.
        (component.selectedPlaceStoreProvider.get() as SelectedPlaceStore).state.value = SavedPlace("nowhere", "Nowhere", 95.0, 6.1)
        screen.onNodeWithTag("tab_forecast").performClick()
        await(hasText("Retry"))
        // substring = true matches HTTP 400 inside a longer error message.
        screen.onNodeWithText("HTTP 400", substring = true).assertExists()
        (component.forecastRequestTrackerProvider.get() as ForecastRequestTracker).mode.value = DataMode.SIMULATED
        screen.onNodeWithText("Retry").performClick()
        await(hasTestTag("forecast_thermal_chart"))
    }
}
