// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// a style expression, evaluated for one feature by the stand-in map when it draws.
package org.maplibre.compose.expressions.ast

import io.github.dellisd.spatialk.geojson.Feature

interface Expression<out T> {
    fun evaluate(feature: Feature): T
}
