// Stand-in for spatialk's GeoJSON position, the coordinate type of the maplibre-compose API (the
// map renderer's stand-in answers clicks and queries with it).
package io.github.dellisd.spatialk.geojson

/**
 * There is no altitude, unlike spatialk's Position.
 */
data class Position(val longitude: Double, val latitude: Double)
