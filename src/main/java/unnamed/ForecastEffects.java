/*
 * Gives Java callers LaunchedEffect with explicit keys. The block restarts whenever a key changes
 * and is cancelled when it leaves composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** Static holder of compose-runtime's LaunchedEffect with one and two keys. */
public final class ForecastEffects {
    private ForecastEffects() {
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /**
     * The argument order differs from launchedEffect: the composer comes first and the key last.
     * The flags are always 0.
     */
    public static void keyedEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
