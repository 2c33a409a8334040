// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// where a symbol's icon sits on its point.
package org.maplibre.compose.expressions.value

/**
 * Only two of MapLibre's nine symbol anchors.
 */
enum class SymbolAnchor { Center, Bottom }
