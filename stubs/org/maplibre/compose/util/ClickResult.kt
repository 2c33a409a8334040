// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// what a map click handler answers: the click is used up, or passed on.
package org.maplibre.compose.util

import androidx.compose.ui.unit.DpOffset
import io.github.dellisd.spatialk.geojson.Position

enum class ClickResult { Pass, Consume }

typealias MapClickHandler = (Position, DpOffset) -> ClickResult
