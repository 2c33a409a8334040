// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// the constant literals of the style expressions that the app's layers use.
package org.maplibre.compose.expressions.ast

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import io.github.dellisd.spatialk.geojson.Feature

class ColorLiteral private constructor(val value: Color) : Expression<Color> {
    override fun evaluate(feature: Feature): Color = value

    companion object {
        @JvmField
        val BLACK = ColorLiteral(Color.Black)

        @JvmField
        val WHITE = ColorLiteral(Color.White)

        @JvmField
        val TRANSPARENT = ColorLiteral(Color.Transparent)

        // Unmangled so that Java hands a packed colour over.
        @JvmStatic
        @JvmName("of")
        fun of(value: Color): ColorLiteral = ColorLiteral(value)
    }
}

class DpLiteral private constructor(val value: Dp) : Expression<Dp> {
    override fun evaluate(feature: Feature): Dp = value

    companion object {
        // Unmangled so that Java hands a dp value over.
        @JvmStatic
        @JvmName("of")
        fun of(value: Dp): DpLiteral = DpLiteral(value)
    }
}

class EnumLiteral<T : Enum<T>> private constructor(val value: T) : Expression<T> {
    override fun evaluate(feature: Feature): T = value

    companion object {
        @JvmStatic
        fun <T : Enum<T>> of(value: T): EnumLiteral<T> = EnumLiteral(value)
    }
}

class BooleanLiteral private constructor(val value: Boolean) : Expression<Boolean> {
    override fun evaluate(feature: Feature): Boolean = value

    companion object {
        @JvmStatic
        fun of(value: Boolean): BooleanLiteral = BooleanLiteral(value)
    }
}
