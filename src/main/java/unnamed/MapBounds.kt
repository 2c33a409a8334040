/*
 * boundsKey rounds each edge to three decimals in US locale. So south values 46.12341 and 46.12349
 * both print 46.123 and share one key.
 */
package unnamed

import java.util.Locale

/** The visible map area in degrees; boundsKey names it in the launch-site cache. */
data class MapBounds(
    val south: Double,
    val west: Double,
    val north: Double,
    val east: Double,
) {
    fun boundsKey(): String = String.format(Locale.US, "%.3f,%.3f,%.3f,%.3f", south, west, north, east)
}
