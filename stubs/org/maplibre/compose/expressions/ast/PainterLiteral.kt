// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// an icon image of a symbol layer, drawn by the stand-in map as a dot of the icon's size.
package org.maplibre.compose.expressions.ast

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.DpSize
import io.github.dellisd.spatialk.geojson.Feature

class PainterLiteral private constructor(val painter: Painter, val size: DpSize) : Expression<DpSize> {
    override fun evaluate(feature: Feature): DpSize = size

    companion object {
        // Unmangled so that Java hands a packed size over.
        @JvmStatic
        @JvmName("of")
        fun of(painter: Painter, size: DpSize): PainterLiteral = PainterLiteral(painter, size)
    }
}
