/*
 * The field copies the reference held by AppThemeKt.localTypography at class initialization, so
 * both names refer to the same composition local.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Static holder of the theme's type as the forecast screens read it (AppTheme's localTypography). */
public final class LocalTypography {
    public static final ProvidableCompositionLocal<Typography> localTypography = AppThemeKt.localTypography;

    private LocalTypography() {
    }
}
