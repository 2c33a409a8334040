// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// the base style a map loads. The stand-in map draws a plain background for any style.
package org.maplibre.compose.style

sealed interface BaseStyle {
    data class Uri(val uri: String) : BaseStyle
}
