// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// reads of a feature's properties in style expressions, as text.
package org.maplibre.compose.expressions.dsl

import io.github.dellisd.spatialk.geojson.Feature as GeoJsonFeature
import org.maplibre.compose.expressions.ast.Expression

object Feature {
    operator fun get(key: String): Expression<String> = object : Expression<String> {
        // A missing property reads as empty text here, where MapLibre's get gives null.
        override fun evaluate(feature: GeoJsonFeature): String = feature.getStringProperty(key) ?: ""
    }
}

val feature: Feature = Feature
