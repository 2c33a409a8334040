package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * R8 holder: a layout's modifier materialized for the composer (composed modifiers resolved).
 */
public final class ConvertUtil {
    private ConvertUtil() {
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
