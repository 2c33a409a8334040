package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8 holder of compose-runtime's Updater (its JVM names are mangled): sets a value on the node being
 * emitted when inserting or when it changed, remembering it.
 */
public final class Updater {
    private Updater() {
    }

    // Updater.set(value, block)
    public static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !ObjectChecks.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // Updater.set(compositeKeyHash, SetCompositeKeyHash)
    public static void setInt(Composer composer, int hash, Function2 setter) {
        set(composer, setter, hash);
    }
}
