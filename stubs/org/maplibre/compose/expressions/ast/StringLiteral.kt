// Stand-in for maplibre-compose (its map renderer needs native libraries that cannot load here):
// the string literal of the style expressions, with the members the app calls.
package org.maplibre.compose.expressions.ast

/**
 * Not an Expression here, unlike maplibre-compose's string literal.
 */
class StringLiteral private constructor(val value: String) {
    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun of(value: String): StringLiteral = StringLiteral(value)
    }
}
