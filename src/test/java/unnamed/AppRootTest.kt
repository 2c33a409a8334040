/*
 * Hosts AppRoot in GraphHostActivity, so every view model comes from one ViewModelTestGraph,
 * including those created by the navigation entries. The companion's factory is set in init,
 * before the rule launches the activity. The activity reads it through its
 * defaultViewModelProviderFactory getter, and the same owner is also provided as
 * LocalViewModelStoreOwner. The tests drive the database error dialog, the tabs and back stack,
 * the favourites list and the manual favourite dialog's validation, and the After hook closes the
 * graph.
 */
package unnamed

import android.database.sqlite.SQLiteDiskIOException
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.sydafen.data.local.DatabaseErrorManager
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** The app's root content (ContentLambda kind 10) over the view models of the app's own objects. */
@RunWith(AppTestRunner::class)
class AppRootTest {
    /**
     * Not a rule by itself: it runs inside the RuleChain below, after the host activity has been
     * registered.
     */
    val rule = createAndroidComposeRule<GraphHostActivity>()

    @get:Rule
    val rules: RuleChain = withHostActivity(rule, GraphHostActivity::class.java)
    private val graph = ViewModelTestGraph()
    /**
     * Holds one initializer per view model class; viewModelFactory picks the initializer whose
     * type matches the requested class, and each instance is kept in this owner's store.
     */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = viewModelFactory {
            initializer { graph.settingsViewModel() }
            initializer { graph.placesViewModel() }
            initializer { graph.forecastViewModel() }
        }
    }

    /** A host whose view models (those of the navigation's entries too) come from this test's graph, as MainActivity's come from the app's. */
    class GraphHostActivity : ComponentActivity() {
        /**
         * Reads the shared factory on every access, so the activity gets the graph of the test
         * instance that last ran init.
         */
        override val defaultViewModelProviderFactory get() = factory!!
    }

    private companion object {
        /**
         * Static, because the framework creates the activity and cannot pass it the test's
         * factory; each test instance overwrites it.
         */
        var factory: ViewModelProvider.Factory? = null
    }

    init {
        factory = owner.defaultViewModelProviderFactory
    }

    @After
    fun close() = graph.close()

    /**
     * Wraps AppRoot so that view models resolved in composition come from the owner; errors is
     * null when no dialog is under test.
     */
    private fun showRoot(errors: DatabaseErrorManager? = null) = rule.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { AppRoot(rule.activity, errors) }
    }

    @Test
    fun databaseErrorDialogShowsTheFailureUntilDismissedAndCanCloseTheApp() {
        val errors = DatabaseErrorManager(rule.activity)
        // The error is reported before the content is shown, so the dialog must appear from the
        // state already held when composition starts.
        errors.reportError(SQLiteDiskIOException("disk I/O error"))
        showRoot(errors)
        rule.onNodeWithText("Database error").assertExists()
        rule.onNodeWithText("disk I/O error", substring = true).assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithTag("database_error_dialog").assertDoesNotExist()
        // Dismissing clears the manager's error state, not only the dialog.
        assertNull(errors.errorState.value)

        // A new error after dismissal opens the dialog again with the new message.
        errors.reportError(SQLiteDiskIOException("database is locked"))
        rule.onNodeWithText("database is locked", substring = true).assertExists()
        rule.onNodeWithText("Close app").performClick()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun tabsSwitchScreensAndBackReturnsToTheMap() {
        showRoot()
        rule.onNodeWithTag("screen_map").assertExists()
        rule.onNodeWithTag("tab_favorites").performClick()
        rule.onNodeWithTag("screen_favorites").assertExists()
        rule.onNodeWithTag("tab_settings").performClick()
        rule.onNodeWithTag("screen_settings").assertExists()
        rule.onNodeWithTag("screen_favorites").assertDoesNotExist()
        // Tabs pop back to the start screen, so back leaves settings for the map, not favourites.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithTag("screen_map").assertExists()
    }

    @Test
    fun favouritesListShowsEmptyStateThenTheFavouritesAndATapSelectsAndOpensOne() {
        showRoot()
        rule.onNodeWithTag("tab_favorites").performClick()
        rule.onNodeWithTag("favorites_empty").assertExists()

        val home = SavedPlace("home", "Home", 46.5, 7.9, isFavorite = true)
        runBlocking { graph.savedPlaces.upsert(home) }
        // The upsert reaches the list asynchronously through the repository's flow, so the test
        // waits up to ten seconds for the row's tag.
        rule.waitUntil(10_000) { rule.onAllNodesWithTagExists("favorite_home") }
        rule.onNodeWithText("Home").performClick()
        // Taken from the owner's store, so this is the instance the owner keeps; it is created if
        // missing.
        val places = ViewModelProvider(owner)[PlacesViewModel::class.java]
        rule.waitUntil(10_000) { rule.onAllNodesWithTagExists("screen_forecast") }
        assertEquals(home, places.selectedPlaceState.value)
    }

    @Test
    fun manualFavouriteDialogShowsEachValidationMessageAndSavesAValidEntry() {
        showRoot()
        rule.onNodeWithTag("tab_favorites").performClick()
        rule.onNodeWithTag("add_favorite").performClick()
        rule.onNodeWithText("Save favorite").assertExists()
        // The dialog's two text fields in order: the name first, the coordinates second.
        val fields = rule.onAllNodes(hasSetTextAction())
        fun save(name: String, coordinates: String) {
            fields[0].performTextReplacement(name)
            fields[1].performTextReplacement(coordinates)
            rule.onNodeWithText("Save").performClick()
        }
        // Each case breaks one rule, so each message is checked alone: a 61-character name is over
        // the limit, a blank or space-separated entry fails the format, and -91 or 180.5 lie
        // outside the latitude or longitude range.
        for ((entry, message) in listOf(
            ("" to "46.6, 7.8") to "Enter a name.",
            ("x".repeat(61) to "46.6, 7.8") to "The name is too long.",
            ("Niesen" to " ") to "Enter the coordinates.",
            ("Niesen" to "46.6 7.8") to "Use the format \"lat, lon\".",
            ("Niesen" to "-91, 7.8") to "Latitude must be between -90 and 90.",
            ("Niesen" to "46.6, 180.5") to "Longitude must be between -180 and 180.",
        )) {
            save(entry.first, entry.second)
            rule.onNodeWithText(message).assertExists()
        }
        // Typing clears the shown error.
        fields[1].performTextReplacement("46.68, 7.65")
        rule.onNodeWithText("Longitude must be between -180 and 180.").assertDoesNotExist()

        // The name is saved without its surrounding spaces, as the later comparison with Niesen
        // shows.
        save(" Niesen ", "46.68, 7.65")
        rule.onNodeWithTag("manual_favorite_dialog").assertDoesNotExist()
        val saved = awaitValue { runBlocking { graph.savedPlaces.favoritePlaces.first() }.firstOrNull() }
        assertEquals(listOf("Niesen", 46.68, 7.65, true), listOf(saved.name, saved.latitude, saved.longitude, saved.isFavorite))
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Niesen")).fetchSemanticsNodes().isNotEmpty() }
    }
}

/**
 * True when at least one node carries the tag. Unlike onNodeWithTag, it does not throw on zero or
 * several matches, which suits waitUntil polling.
 */
private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTagExists(tag: String) =
    onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
