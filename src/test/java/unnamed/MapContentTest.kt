/*
 * Renders LaunchSiteMapLayers.mapContent in a host activity with a fixed camera, then checks what
 * reaches the map and how touches come back. Test coordinates go through the camera's projection
 * into dp offsets. These then feed either rendered-feature queries on named layers or clicks and
 * long clicks on the map_content node. Every pick callback appends to the shared picks list, so
 * tests read touches from it in order. MapScreenTest instead starts the whole MainActivity and
 * computes a site's screen position by hand from the camera it opens on.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sydafen.MainActivity
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace
import io.github.dellisd.spatialk.geojson.Position
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraState
import org.robolectric.annotation.GraphicsMode
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan

/** The map content of the map screen: what it draws from the map data, and its taps and long taps. */
@RunWith(AppTestRunner::class)
class MapContentTest {
    /**
     * The rule chain below wraps this with withHostActivity. That chain is the annotated rule
     * JUnit runs.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = withHostActivity(rule)

    /**
     * Two sites and one favourite within a few hundredths of a degree of the camera centre, so all
     * of them fall inside the 400 dp map at zoom 11.
     */
    private val planfait = site("1", "Planfait", 45.8600, 6.2000)
    private val forclaz = site("2", "Col de la Forclaz", 45.8130, 6.2470)
    private val home = SavedPlace("fav-1", "Home", 45.8000, 6.1500, isFavorite = true)
    /**
     * Position takes longitude first, so the camera is centred on 45.83 N, 6.2 E.
     */
    private val camera = CameraState(CameraPosition(Position(6.2, 45.83), 11.0))
    /**
     * Gets whatever the tap and long-tap callbacks pass, in call order.
     */
    private val picks = mutableListOf<Any?>()

    /**
     * Only id, name, position, an altitude of 1200 and the "fr" value are set. All other fields
     * are null or empty lists.
     */
    private fun site(id: String, name: String, lat: Double, lon: Double) = ParaglidingLaunchSite(
        id, name, lat, lon, 1200, "fr", null, null, null, null, null, null, null, emptyList(), emptyList(), null, null, null,
    )

    /**
     * layer is a State so a test can change it after setContent and have the content recompose
     * with the new style.
     */
    private fun show(showLaunchSites: Boolean, selected: SavedPlace? = null, layer: State<MapLayer> = mutableStateOf(MapLayer.STANDARD)) {
        // Every test draws the same data: home as a saved place and both sites. Only the selected
        // place changes.
        val data = MapData(selected, listOf(home), null, listOf(planfait, forclaz), ArrayList(), null, null, listOf(home))
        rule.setContent {
            // Each of the three callbacks that add to picks records its argument, and the tap and
            // long-tap tests read these back.
            LaunchSiteMapLayers.mapContent(
                layer.value, showLaunchSites, camera, data, { }, Computation { },
                { site, _ -> picks.add(site) }, { picks.add(it) }, { picks.add(it) },
                Modifier.size(400.dp), MapLayerDefaults.emptyContent, unnamed.Composer.of(currentComposer), 0, 0, 0,
            )
        }
        // Waits until the map has composed, so the camera's projection used by at and idsAt is
        // there.
        rule.waitForIdle()
    }

    /**
     * Position takes longitude first here as well. The result is a dp offset inside the map node.
     */
    private fun at(lat: Double, lon: Double): DpOffset = camera.projection!!.screenLocationFromPosition(Position(lon, lat))

    /**
     * Returns the id property of every feature drawn on that layer at the point. An empty list
     * means nothing is drawn there.
     */
    private fun idsAt(lat: Double, lon: Double, layer: String): List<String?> {
        // Launch-site flags stand on their point, so their dot is a few dp above it.
        val offset = at(lat, lon).let { if (layer.contains("launch")) DpOffset(it.x, it.y - 11.dp) else it }
        return camera.projection!!.queryRenderedFeatures(offset, setOf(layer)).map { it.getStringProperty("id") }
    }

    @Test
    fun drawsTheLaunchSitesTheFavouritesAndTheSelectedPoint() {
        // The id comes from fromCoordinates, so the test compares against point.id rather than a
        // literal.
        val point = SavedPlace.fromCoordinates(45.83, 6.18)
        show(showLaunchSites = true, selected = point)
        assertEquals(listOf("1"), idsAt(planfait.latitude, planfait.longitude, "paragliding-launch-sites"))
        assertEquals(listOf("fav-1"), idsAt(home.latitude, home.longitude, "favorite-points"))
        assertEquals(listOf(point.id), idsAt(point.latitude, point.longitude, "selected-point"))
    }

    @Test
    fun hiddenLaunchSitesLeaveTheFavouritesOnTheMap() {
        show(showLaunchSites = false)
        // With launch sites hidden, the site layer must have nothing at Planfait, while the
        // favourite layer still draws home.
        assertTrue(idsAt(planfait.latitude, planfait.longitude, "paragliding-launch-sites").isEmpty())
        assertEquals(listOf("fav-1"), idsAt(home.latitude, home.longitude, "favorite-points"))
    }

    @Test
    fun aTapOnADrawnSiteOpensItAndOnAFavouriteSelectsIt() {
        show(showLaunchSites = true)
        // Offsets are in dp but click takes pixels, so each offset is scaled with the test's
        // density.
        val density = rule.density
        fun tap(offset: DpOffset) = rule.onNodeWithTag("map_content").performTouchInput {
            click(with(density) { Offset(offset.x.toPx(), offset.y.toPx()) })
        }
        // The site is tapped 11 dp above its point, where its flag dot is drawn, and the favourite
        // is tapped exactly at its point.
        tap(at(forclaz.latitude, forclaz.longitude).let { DpOffset(it.x, it.y - 11.dp) })
        tap(at(home.latitude, home.longitude))
        rule.waitForIdle()
        // The order shows that the site tap reached the callbacks before the favourite tap.
        assertEquals(listOf(forclaz, home), picks)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachLayerReachesTheMapAsItsOwnStyle() {
        val layer = mutableStateOf(MapLayer.STANDARD)
        show(showLaunchSites = false, layer = layer)
        val view = rule.activity.window.decorView
        // For each layer the test recomposes, draws the window into a bitmap and samples one pixel
        // 2 px inside the map's top-left corner.
        val backgrounds = MapLayer.entries.map {
            layer.value = it
            rule.waitForIdle()
            val corner = rule.onNodeWithTag("map_content").fetchSemanticsNode().boundsInWindow.topLeft
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { image -> view.draw(Canvas(image)) }
                .getPixel(corner.x.toInt() + 2, corner.y.toInt() + 2)
        }
        // Expects exactly three distinct background colours across MapLayer.entries.
        assertEquals(3, backgrounds.toSet().size)
    }

    @Test
    fun aLongTapPicksThePointUnderIt() {
        show(showLaunchSites = true)
        // The long tap must give a new place at this spot, within 1e-4 degrees after the round
        // trip through screen pixels.
        val spot = at(45.84, 6.22)
        val density = rule.density
        rule.onNodeWithTag("map_content").performTouchInput {
            longClick(with(density) { Offset(spot.x.toPx(), spot.y.toPx()) })
        }
        rule.waitForIdle()
        // single() also checks that the long tap produced exactly one pick.
        val picked = picks.single() as SavedPlace
        assertEquals(45.84, picked.latitude, 1e-4)
        assertEquals(6.22, picked.longitude, 1e-4)
        assertFalse(picked.isFavorite)
    }
}

/** The map tab as the app starts it (MainActivity, the stand-in servers): its sites, a site's sheet, saving it as a favourite. */
@RunWith(AppTestRunner::class)
class MapScreenTest {
    @get:Rule
    val screen = createAndroidComposeRule<MainActivity>()

    @Test
    fun aDrawnSiteOpensItsSheetAndSavedUnderANameItIsAFavourite() {
        // Uses the activity's own PlacesViewModel and waits for launch sites to load, so the flag
        // is drawn before the tap.
        val places = ViewModelProvider(screen.activity)[PlacesViewModel::class.java]
        awaitValue { places.uiState.value.launchSites.ifEmpty { null } }
        // The map opens on the world (zoom 1: 512 dp wide); Bir Billing's flag stands 11 dp above 32.069 N, 76.7221 E.
        val size = screen.onNodeWithTag("map_content").fetchSemanticsNode().size
        // x: longitude runs linearly across the 512 dp world, so 76.7221 / 360 × 512 ≈ 109.1 dp
        // right of centre. y: ln(tan(π/4 + φ/2)) / 2π ≈ 0.0941 for 32.069°, so about 48.2 dp plus
        // 11 dp ≈ 59.2 dp above centre. Both are then scaled by density into pixels.
        val dp = screen.density.density
        val x = size.width / 2 + 76.7221 / 360 * 512 * dp
        val y = size.height / 2 - (ln(tan(PI / 4 + Math.toRadians(32.069) / 2)) / (2 * PI) * 512 + 11) * dp
        screen.onNodeWithTag("map_content").performTouchInput { click(Offset(x.toFloat(), y.toFloat())) }
        // The sheet texts check that the tap opened Bir Billing and show its wind and landing
        // details.
        screen.onNodeWithText("Bir Billing").assertExists()
        screen.onNodeWithText("Wind: best S, SW; possible W").assertExists()
        screen.onNodeWithText("Landing: Bir Chowgan").assertExists()

        screen.onNodeWithContentDescription("Favorite").performClick()
        screen.onNodeWithText("Save favorite").assertExists()
        // The only editable text field is the favourite's name, which is replaced with a new name.
        // The sheet must then still show the site's name as the original.
        screen.onNode(hasSetTextAction()).performTextReplacement("Billing")
        screen.onNodeWithText("Save").performClick()
        screen.onNodeWithText("Original name: Bir Billing").assertExists()
        screen.onNodeWithTag("tab_favorites").performClick()
        // The favourites list fills in later, so the new name is awaited inside the favourites
        // screen rather than asserted at once.
        awaitValue { screen.onAllNodes(hasText("Billing") and hasAnyAncestor(hasTestTag("screen_favorites"))).fetchSemanticsNodes().ifEmpty { null } }
    }
}
