/*
 * Gives Java callers static entry points to compose-ui and Kotlin functions. Four methods
 * materialize a modifier with the composer's current state, one tests a character for whitespace,
 * and a mutable static caches a built icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Static holder of compose-ui statics: materializeModifier (under four names), Char.isWhitespace
 * (Kotlin) and the cached Outlined.ErrorOutline icon.
 */
public final class ConvertUtil {
    /**
     * Starts null; nothing in this class assigns it, so the first user builds the icon and stores
     * it here.
     */
    public static ImageVector errorOutline;

    private ConvertUtil() {
    }

    // materializeModifier
    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        // materializeModifier expands composed modifier elements with this composer, so it has to
        // run during composition.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier applyModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * The only variant that wraps its result, in a UiModifier.
     */
    public static UiModifier materializeModifier(Composer composer, Modifier modifier) {
        return new UiModifier(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    public static boolean isWhitespace(char c) {
        // Uses Kotlin's rule, which also counts Unicode space separators, rather than Java's
        // Character.isWhitespace alone.
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
