// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// a GeoJSON source, parsed into the point features the stand-in map draws and queries.
package org.maplibre.compose.sources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.github.dellisd.spatialk.geojson.Feature
import io.github.dellisd.spatialk.geojson.Position
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

sealed interface GeoJsonData {
    data class JsonString(val json: String) : GeoJsonData
}

class GeoJsonSource internal constructor(val data: GeoJsonData) {
    /** The source's features: a FeatureCollection's features or a single Feature. */
    val features: List<Feature> by lazy {
        val root = Json.parseToJsonElement((data as GeoJsonData.JsonString).json).jsonObject
        val items = if (root["type"]?.jsonPrimitive?.content == "FeatureCollection") {
            root["features"]?.jsonArray.orEmpty().map { it.jsonObject }
        } else {
            listOf(root)
        }
        items.map { item ->
            val geometry = item["geometry"] as? JsonObject
            val coordinates = geometry?.get("coordinates") as? JsonArray
            val position = if (geometry?.get("type")?.jsonPrimitive?.content == "Point" && coordinates != null) {
                Position(coordinates[0].jsonPrimitive.double, coordinates[1].jsonPrimitive.double)
            } else {
                null
            }
            Feature(position, item["properties"] as? JsonObject ?: JsonObject(emptyMap()))
        }
    }
}

@Composable
fun rememberGeoJsonSource(data: GeoJsonData): GeoJsonSource = remember(data) { GeoJsonSource(data) }
