package unnamed

import androidx.compose.ui.graphics.Color

/**
 * R8 holder of Compose Color helpers, handed over in Kotlin because their JVM names are mangled:
 * colorsEqual is Color equality of two packed colours; stable is the holder's stability flag.
 */
object ColorAlpha {
    @JvmField
    val stable: Int = 0

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
