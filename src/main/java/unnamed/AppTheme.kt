/*
 * Turns the theme setting into a Material 3 colour scheme and republishes parts of it through two
 * static composition locals, so forecast drawing code reads plain colour values and a body text
 * style instead of Material objects.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ColorScheme as MaterialColorScheme
import androidx.compose.material3.Typography as MaterialTypography

/**
 * The app's theme: Material 3, dark or light as the theme setting says (AUTO follows the system).
 * It hands the forecast screens its colours and type as they read them (localColorScheme,
 * localTypography).
 */
@Composable
fun AppTheme(theme: ThemePreference, content: @Composable () -> Unit) {
    // AUTO follows the system setting at composition time; the when covers every constant, so
    // adding a constant won't compile until it is handled here.
    val dark = when (theme) {
        ThemePreference.LIGHT -> false
        ThemePreference.DARK -> true
        ThemePreference.AUTO -> isSystemInDarkTheme()
    }
    val scheme = if (dark) darkColorScheme() else lightColorScheme()
    MaterialTheme(colorScheme = scheme) {
        // Both locals are static, so a new theme recomposes all of content rather than only the
        // code that reads them; messageColor and contentColor both come from onSurface.
        CompositionLocalProvider(localColorScheme provides ColorScheme.of(scheme),
            localTypography provides Typography(MaterialTheme.typography.bodyMedium), content = content)
    }
}

/** The theme's colours as the forecast screens read them: error, onSurface for messages and content, surface. */
class ColorScheme(@JvmField val errorColor: Long, @JvmField val messageColor: Long, @JvmField val contentColor: Long, @JvmField val surfaceColor: Long) {
    companion object {
        fun of(scheme: MaterialColorScheme) = ColorScheme(ColorPaletteLocal.error(scheme), ColorPaletteLocal.onSurface(scheme),
            ColorPaletteLocal.onSurface(scheme), ColorPaletteLocal.surface(scheme))
    }
}

/** The theme's type as the forecast screens read it: bodyText is bodyMedium. */
class Typography(@JvmField val bodyText: TextStyle)

/**
 * When nothing provides a value, the light scheme is used.
 */
@JvmField
val localColorScheme = staticCompositionLocalOf { ColorScheme.of(lightColorScheme()) }

/** material3's LocalColorScheme, as the Stüve chart reads it. */
@JvmField
val LocalColorScheme = ColorPaletteLocal.KEY

/**
 * The default is Material's stock bodyMedium.
 */
@JvmField
val localTypography = staticCompositionLocalOf { Typography(MaterialTypography().bodyMedium) }
