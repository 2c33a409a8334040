package unnamed

import androidx.compose.ui.graphics.Color

/**
 * R8 holder of Compose Color helpers, handed over in Kotlin because their JVM names are mangled:
 * colorsEqual is Color equality of two packed colours; stable is the holder's stability flag;
 * BLACK, WHITE and TRANSPARENT are Color.Black/White/Transparent packed; withAlpha is copy(alpha);
 * box is the boxed Color of a packed colour.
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

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun equalsColor(first: Long, second: Long): Boolean = colorsEqual(first, second)

    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
