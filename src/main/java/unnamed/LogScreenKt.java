/*
 * Groups compose-ui's modifier materialization with two composable entry points whose bodies are
 * empty.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Static holder: compose-ui's materializeModifier, and the two composables ComposeLambda cases 0
 * and 4 restart, which draw nothing.
 */
public final class LogScreenKt {
    private LogScreenKt() {
    }

    /**
     * Resolves any composed modifiers inside the given modifier against the current composition,
     * so it must be called while composing.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static void section(String title, ContentLambda content, Modifier modifier, Composer composer, int changed) {
    }

    public static void placeList(Modifier modifier, PlaceList places, ContentLambda content, Composer composer, int changed) {
    }
}
