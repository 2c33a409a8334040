/*
 * Composes the whole app. It reads the theme from the settings view model, then lays out a
 * Scaffold whose bottom bar switches between four routes hosted by NavHost. One PlacesViewModel is
 * shared by every destination, so state set on one screen is seen by the others, and its place
 * events switch to the forecast tab. The map route adapts view-model actions into the function
 * objects renderMapScreen takes and tracks the location permission. All tab changes go through
 * navigateTo, so each screen keeps its saved state.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.sydafen.R
import com.sydafen.data.local.DatabaseErrorManager
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace

/** The app's screens, each a destination of the root's NavHost and a tab of its navigation bar. */
enum class AppScreen(val route: String, val label: Int, val icon: ImageVector) {
    /**
     * Declaration order is the order of the tabs in the bar, and route is the NavHost destination
     * string.
     */
    MAP("map", R.string.nav_map, Icons.Filled.Place),
    FORECAST("forecast", R.string.nav_forecast, Icons.Filled.DateRange),
    FAVORITES("favorites", R.string.nav_favorites, Icons.Filled.Star),
    SETTINGS("settings", R.string.nav_settings, Icons.Filled.Settings),
}

/**
 * The app's root content (ContentLambda kind 10): the theme from the theme setting, navigation
 * between the screens (the back stack and each tab's state saved), and the database-error dialog
 * while the database has failed; "Close app" finishes the activity.
 */
@Composable
fun AppRoot(activity: ComponentActivity, errorManager: DatabaseErrorManager?) {
    // Both view models are taken before NavHost, so they belong to the composition root's owner
    // rather than to a back-stack entry, and every destination gets the same instances.
    val settings: SettingsViewModel = viewModel()
    // Collecting the theme here means a theme change recomposes AppTheme and everything under it.
    val theme by settings.themeSettings.themeState.collectAsState()
    AppTheme(theme) {
        val navController = rememberNavController()
        val places: PlacesViewModel = viewModel()
        // Opening a place's forecast (PlacesViewModel.openPlace) shows the forecast screen.
        LaunchedEffect(places) {
            // Runs as long as the root stays composed, and every event, whatever it carries,
            // switches to the forecast tab.
            places.placeEvents.collect { navigateTo(navController, AppScreen.FORECAST) }
        }
        Scaffold(bottomBar = { AppNavigationBar(navController) }) { padding ->
            NavHost(navController, AppScreen.MAP.route, Modifier.padding(padding)) {
                composable(AppScreen.MAP.route) {
                    val state by places.uiState.collectAsState()
                    val context = LocalContext.current
                    val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    // Either fine or coarse location counts as granted.
                    fun permitted() = locationPermissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
                    // Starts from the current grant and changes only when the permission request
                    // returns; the grant is then checked again instead of being read from the
                    // result map.
                    var located by remember { mutableStateOf(permitted()) }
                    val askLocation = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { located = permitted() }
                    // A marker tap passes a saved place or null, and a null falls through to
                    // selectLaunchSite with the site; the camera callback needs boxed Doubles for
                    // latitude, longitude and zoom or the casts throw; tapping a place's details
                    // both selects it and opens its forecast.
                    renderMapScreen(
                        state,
                        BinaryFunction { site, favorite -> (favorite as SavedPlace?)?.let(places.selectSavedPlace) ?: places.selectLaunchSite(site as ParaglidingLaunchSite) },
                        places.selectSavedPlace, ChartDrawable { places.loadLaunchSites(it as MapBounds) },
                        Computation { places.selectedLaunchSiteState.value = null }, Computation { askLocation.launch(locationPermissions) },
                        ChartDrawable { place -> places.selectSavedPlace(place as SavedPlace).also { places.openPlace(place) } },
                        { lat, lon, zoom -> places.cameraState.value = MapCamera(lat as Double, lon as Double, zoom as Double) },
                        places.addFavorite, Computation { places.deleteFavorite() },
                        places.selectSavedPlace, PaddingValues(), located, Modifier.testTag("screen_map"),
                        currentComposer, 0,
                    )
                }
                // The forecast screen's back action goes to the map tab through navigateTo, so the
                // forecast's state is saved rather than dropped.
                composable(AppScreen.FORECAST.route) { ForecastRoute(places) { navigateTo(navController, AppScreen.MAP) } }
                composable(AppScreen.FAVORITES.route) { FavoritesScreen(places) }
                composable(AppScreen.SETTINGS.route) { SettingsScreen(settings, places) }
            }
        }
        // Without a manager no error dialog can appear; with one, the dialog stays up while
        // errorState holds a non-null error.
        if (errorManager != null) {
            val error by errorManager.errorState.collectAsState()
            error?.let { DatabaseErrorDialog.show(errorManager, it) { activity.finish() } }
        }
    }
}

/** The tabs; the current screen's tab is selected. */
@Composable
fun AppNavigationBar(navController: NavHostController) {
    // The bar recomposes whenever the top back-stack entry changes; before the first destination
    // is shown the entry is null and no tab is selected.
    val entry by navController.currentBackStackEntryAsState()
    NavigationBar {
        for (screen in AppScreen.entries) {
            // Tapping the tab that is already selected still goes through navigateTo, where
            // launchSingleTop stops a second copy from being pushed.
            NavigationBarItem(
                selected = entry?.destination?.route == screen.route,
                onClick = { navigateTo(navController, screen) },
                icon = { Icon(screen.icon, null) },
                label = { Text(stringResource(screen.label)) },
                modifier = Modifier.testTag("tab_${screen.route}"),
            )
        }
    }
}

/**
 * Goes to a screen as a tab: back to the start screen with the others' state saved, one copy of
 * each screen, its saved state restored (SuspendBranchContinuation case 27's options).
 */
fun navigateTo(navController: NavHostController, screen: AppScreen) {
    // Example: starting from the map, opening forecast and then favourites pops forecast with its
    // state saved, leaving map then favourites; tapping forecast later brings it back where it
    // was.
    navController.navigate(screen.route) {
        // The start destination is looked up in the graph on each call, so it follows whatever
        // NavHost set as start, here the map.
        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * The favourites list (ComposeLambda case 5): a tap selects the place and opens its forecast; the
 * add button opens the manual-favourite dialog.
 */
@Composable
fun FavoritesScreen(places: PlacesViewModel) {
    val state by places.uiState.collectAsState()
    // This flag is saveable, so an open dialog stays open across configuration changes.
    var adding by rememberSaveable { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().testTag("screen_favorites")) {
        // Selection happens first, then openPlace, whose event the root turns into a switch to the
        // forecast tab.
        val onClick = ChartDrawable { place ->
            places.selectSavedPlace(place as SavedPlace)
            places.openPlace(place)
        }
        // Case 5 gets the favourites, the tap handler and a third callback that does nothing.
        ComposeLambda(state.favoritePlaces, onClick, Computation { Unit }, 5).invoke(currentComposer, 0)
        FloatingActionButton({ adding = true }, Modifier.align(Alignment.BottomEnd).padding(16.dp).testTag("add_favorite")) {
            Icon(Icons.Filled.Add, stringResource(R.string.manual_favorite_add))
        }
    }
    // The dialog is composed outside the Box; both the dialog's own dismiss and a successful save
    // clear the flag.
    if (adding) ManualFavoriteDialog(places) { adding = false }
}

/**
 * "Save favorite" from a name and "lat, lon" typed by hand (the form is ComposeLambda case 8):
 * Save shows the entry's first ValidationError, or saves it as a favourite and closes.
 */
@Composable
fun ManualFavoriteDialog(places: PlacesViewModel, onDismiss: () -> Unit) {
    // Name and coordinates are saveable and survive configuration changes, while the error is
    // plain remembered state that recreation clears.
    val name = rememberSaveable { mutableStateOf("") }
    val coordinates = rememberSaveable { mutableStateOf("") }
    val error = remember { mutableStateOf<ValidationError?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("manual_favorite_dialog"),
        title = { Text(stringResource(R.string.dialog_title_save_favorite)) },
        text = { ComposeLambda(name, error, coordinates, 8).invoke(currentComposer, 0) },
        confirmButton = {
            TextButton(onClick = {
                error.value = ValidationError.of(name.value, coordinates.value)
                val latLon = ValidationError.parse(coordinates.value)
                if (error.value == null && latLon != null) {
                    // This point is reached only when ValidationError.of found nothing and the
                    // coordinates parsed. The place is built from the parsed pair and then renamed
                    // to the trimmed name, so a name typed as ' Ridge ' is saved as 'Ridge'.
                    places.addFavorite(SavedPlace.fromCoordinates(latLon.first, latLon.second).copy(name = name.value.trim()))
                    // Closing the dialog drops it from the composition along with its remembered
                    // fields, so the next open starts empty.
                    onDismiss()
                }
            }) { Text(stringResource(R.string.manual_favorite_save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.manual_favorite_cancel)) } },
    )
}
