/*
 * Each function reads one ColorScheme colour and reinterprets the ULong inside its Color as a
 * Long, which keeps every bit, so the result may be negative.
 */
package unnamed

import androidx.compose.material3.ColorScheme

/** The Material 3 colour-scheme colours the chart composables read, handed over in Kotlin (mangled getters) as Color longs. */
object ThemeColors {
    @JvmStatic
    fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    @JvmStatic
    fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()
}
