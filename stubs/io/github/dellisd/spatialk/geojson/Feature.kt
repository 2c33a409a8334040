// Stand-in for spatialk's GeoJSON feature, as the maplibre-compose stand-in answers rendered-feature
// queries: a point feature's position and properties.
package io.github.dellisd.spatialk.geojson

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Keeps one position, where spatialk's Feature keeps a geometry.
 */
class Feature(val position: Position?, val properties: JsonObject) {
    fun getStringProperty(key: String): String? = (properties[key] as? JsonPrimitive)?.contentOrNull
}
