/*
 * Two ColorScheme getters that return packed Longs; they read the same roles as
 * ColorPaletteLocal's onSurface and onSurfaceVariant.
 */
package unnamed

import androidx.compose.material3.ColorScheme

/** Static holder of material3 ColorScheme colour getters (mangled JVM names), as packed colours. */
object ColorRoles {
    @JvmStatic
    fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}
