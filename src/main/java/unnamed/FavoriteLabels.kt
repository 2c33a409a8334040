/*
 * Draws the favourites' names as a symbol layer over a GeoJSON source built from the places.
 */
@file:JvmName("FavoriteLabels")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.sydafen.model.SavedPlace
import org.maplibre.compose.expressions.ast.DpLiteral
import org.maplibre.compose.expressions.dsl.feature
import org.maplibre.compose.layers.SymbolLayer
import org.maplibre.compose.sources.GeoJsonData
import org.maplibre.compose.sources.rememberGeoJsonSource

/*
 * The favourites' name labels on a map: a symbol layer of the places' names, offsetDp below each
 * point. textSize is the label size in sp, packed (0 for the default size).
 */
@Composable
fun labelLayer(places: List<SavedPlace>, offsetDp: Float, id: String, textSize: Long = 0L) {
    // The source's data is the JSON string of all places, and the list is serialised again on
    // every recomposition before it is handed to the remembered source.
    val source = rememberGeoJsonSource(GeoJsonData.JsonString(placesFeatureCollection(places)))
    SymbolLayer(id, source, null, null, null, null, null, feature["name"], DpLiteral.of(offsetDp.dp))
}
