/*
 * Lets Java code read material3's colour scheme. KEY is the composition local used to look up the
 * current ColorScheme, and each getter returns one of the scheme's colour roles as a packed Long.
 * The suppressions at the top let this file reach LocalColorScheme from outside material3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** Static holder of material3's LocalColorScheme and the colour getters read from it (mangled JVM names). */
object ColorPaletteLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme

    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic
    fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    @JvmStatic
    fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()
}
