/*
 * Layers are stored by name, so renaming a constant makes a stored choice fall back to STANDARD.
 */
package unnamed

/** The base map layers the map can show. */
enum class MapLayer {
    STANDARD,
    TERRAIN,
    SATELLITE,
}
