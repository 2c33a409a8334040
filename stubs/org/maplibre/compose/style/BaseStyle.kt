// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// the base style a map loads, from a URI or as the style's JSON. The stand-in map draws no tiles:
// it paints a plain background, in the colour of the style's background layer where it is given.
package org.maplibre.compose.style

sealed interface BaseStyle {
    data class Uri(val uri: String) : BaseStyle

    data class Json(val json: String) : BaseStyle
}
