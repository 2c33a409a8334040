// Stand-in for maplibre-compose's location module (the library is replaced here, see the map
// stand-in): the device's location from the platform LocationManager (its last known fix, then
// its updates), the user-location state, and the puck that draws it on the map as a dot.
package org.maplibre.compose.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import io.github.dellisd.spatialk.geojson.Position
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.expressions.ast.ColorLiteral
import org.maplibre.compose.expressions.ast.DpLiteral
import org.maplibre.compose.layers.CircleLayer
import org.maplibre.compose.sources.GeoJsonData
import org.maplibre.compose.sources.rememberGeoJsonSource

/** A fix of the device: where it is and how accurate (metres). */
data class Location(val position: Position, val accuracy: Double)

interface LocationProvider {
    val location: StateFlow<Location?>
}

/** The platform's fixes while someone collects them; needs a location permission. */
@SuppressLint("MissingPermission")
class AndroidLocationProvider(context: Context, coroutineScope: CoroutineScope) : LocationProvider {
    private val manager = context.getSystemService(LocationManager::class.java)!!

    override val location: StateFlow<Location?> = callbackFlow {
        val provider = LocationManager.GPS_PROVIDER
        manager.getLastKnownLocation(provider)?.let { trySend(it.toLocation()) }
        val listener = LocationListener { trySend(it.toLocation()) }
        manager.requestLocationUpdates(provider, 1000L, 1f, listener, Looper.getMainLooper())
        awaitClose { manager.removeUpdates(listener) }
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(1000), null)

    private fun android.location.Location.toLocation() = Location(Position(longitude, latitude), accuracy.toDouble())
}

/**
 * Takes no arguments and fixes GPS, 1000 ms and 1 m, where maplibre-compose's version accepts the
 * update interval, accuracy and distance as arguments.
 */
@Composable
fun rememberDefaultLocationProvider(): LocationProvider {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(context, scope) { AndroidLocationProvider(context, scope) }
}

@Composable
fun rememberNullLocationProvider(): LocationProvider = remember {
    object : LocationProvider {
        override val location = MutableStateFlow<Location?>(null)
    }
}

class UserLocationState internal constructor(state: State<Location?>) {
    val location: Location? by state
}

@Composable
fun rememberUserLocationState(locationProvider: LocationProvider): UserLocationState {
    val state = locationProvider.location.collectAsState()
    return remember(state) { UserLocationState(state) }
}

/** Draws the user's location as a blue dot (layer "$idPrefix-dot"); nothing without a fix. */
@Composable
fun LocationPuck(idPrefix: String, locationState: UserLocationState, cameraState: CameraState) {
    val position = locationState.location?.position
    val json = if (position == null) {
        """{"type":"FeatureCollection","features":[]}"""
    } else {
        """{"type":"Feature","geometry":{"type":"Point","coordinates":[${position.longitude},${position.latitude}]},"properties":{}}"""
    }
    // Draws only this one circle layer, where maplibre-compose's puck also draws accuracy and
    // bearing layers.
    CircleLayer(
        "$idPrefix-dot", rememberGeoJsonSource(GeoJsonData.JsonString(json)), ColorLiteral.of(Color(0xFF1A73E8)),
        DpLiteral.of(7.dp), ColorLiteral.WHITE, DpLiteral.of(2.dp),
    )
}
