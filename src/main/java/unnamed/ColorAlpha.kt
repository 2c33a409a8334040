package unnamed

import androidx.compose.ui.graphics.Color

/**
 * R8 holder of Compose Color helpers, handed over in Kotlin because their JVM names are mangled:
 * colorsEqual is Color equality of two packed colours; withAlpha is Color.copy(alpha); stable is
 * the holder's stability flag.
 */
object ColorAlpha {
    @JvmField
    val stable: Int = 0

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
