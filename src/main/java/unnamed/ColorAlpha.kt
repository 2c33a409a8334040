/*
 * Converts between Compose Color and the raw Long that Java code passes around. Each function
 * rebuilds a Color from the Long's bits with toULong, applies the Compose operation, and packs the
 * result back with value.toLong(). Only the bits are reinterpreted, so a packed value comes back
 * unchanged, and two packed Longs are equal exactly when their Colors are.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

/**
 * Compose Color helpers for Java, handed over in Kotlin because their JVM names are mangled:
 * colorsEqual is Color equality of two packed colours; stable is the holder's stability flag;
 * BLACK, WHITE and TRANSPARENT are Color.Black/White/Transparent packed; withAlpha is copy(alpha);
 * box is the boxed Color of a packed colour; lerp and toArgb are the Color functions of packed
 * colours.
 */
object ColorAlpha {
    @JvmField
    val stable: Int = 0

    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    @JvmField
    val WHITE: Long = Color.White.value.toLong()

    // The outline of the forecast mini-map's points: white.
    @JvmField
    val DEFAULT: Long = Color.White.value.toLong()

    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    /**
     * Only the alpha changes; the colour space and the other channels are kept. For example,
     * withAlpha(0.5f, WHITE) gives half-transparent white.
     */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun lerp(start: Long, stop: Long, fraction: Float): Long = lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun equalsColor(first: Long, second: Long): Boolean = colorsEqual(first, second)

    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
