/*
 * Lets Java build and read RadioButtonColors through plain longs. Each long carries a Color's
 * packed bits and is converted through its unsigned value in both directions, so all 64 bits
 * survive.
 */
package unnamed

import androidx.compose.material3.RadioButtonColors
import androidx.compose.ui.graphics.Color

/**
 * Static holder of material3 RadioButtonColors parts, handed over in Kotlin because their JVM names are
 * mangled: the colours built from packed longs, and each colour read back packed.
 */
object CurveStyle {
    /**
     * toULong reinterprets the sign bit rather than clamping, so a negative long that came from a
     * Color value round-trips exactly.
     */
    @JvmStatic
    fun create(selected: Long, unselected: Long, disabledSelected: Long, disabledUnselected: Long): RadioButtonColors =
        RadioButtonColors(Color(selected.toULong()), Color(unselected.toULong()), Color(disabledSelected.toULong()),
            Color(disabledUnselected.toULong()))

    /**
     * value is a ULong, and toLong returns the same 64 bits, undoing create's conversion.
     */
    @JvmStatic
    fun selectedColor(colors: RadioButtonColors): Long = colors.selectedColor.value.toLong()

    @JvmStatic
    fun unselectedColor(colors: RadioButtonColors): Long = colors.unselectedColor.value.toLong()

    @JvmStatic
    fun disabledSelectedColor(colors: RadioButtonColors): Long = colors.disabledSelectedColor.value.toLong()

    @JvmStatic
    fun disabledUnselectedColor(colors: RadioButtonColors): Long = colors.disabledUnselectedColor.value.toLong()
}
