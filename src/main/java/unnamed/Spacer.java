/*
 * Calls foundation's Spacer from Java with modifier and composer, passing 0 as changed flags; it
 * must run inside composition.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Static holder of foundation-layout's Spacer. */
public final class Spacer {
    private Spacer() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
