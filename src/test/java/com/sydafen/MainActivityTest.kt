/*
 * Launches MainActivity through the Compose Android rule with native graphics, then waits until
 * the places view model holds launch sites, so the map has data before anything is inspected. It
 * then checks that the database error manager exists and that the window draws into the display
 * cutout. It prints the semantics tree and writes a PNG of the decor view to the
 * sydafen.screenshot path, which defaults to target/start-screen.png. Last, it switches to the
 * Favorites tab and finds the empty-list text.
 */
package com.sydafen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import unnamed.AppTestRunner
import unnamed.PlacesViewModel
import unnamed.awaitValue
import java.io.File

/** The app as a user starts it; the README's start command runs this test. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val screen = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheAppEdgeToEdge() {
        // The map tab draws the launch sites that the stand-in returns for its bounds.
        awaitValue { ViewModelProvider(screen.activity)[PlacesViewModel::class.java].uiState.value.launchSites.ifEmpty { null } }
        // Waiting for idle after the launch sites arrive lets the composition draw them before the
        // tree and the screenshot are taken.
        screen.waitForIdle()
        assertNotNull(screen.activity.databaseErrorManager)
        assertEquals(LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, screen.activity.window.attributes.layoutInDisplayCutoutMode)
        // What the screen shows, and a screenshot of it.
        println(screen.onRoot().printToString(Int.MAX_VALUE))
        val file = File(System.getProperty("sydafen.screenshot", "target/start-screen.png"))
        val view = screen.activity.window.decorView
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
        // is zero.
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        screen.onNodeWithText("Favorites").performClick()
        screen.onNodeWithText(screen.activity.getString(R.string.favorites_empty)).assertExists()
    }
}
