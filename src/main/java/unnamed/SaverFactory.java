/*
 * Builds a StateHolder from a save function and a restore function, always passing 0 as the first
 * constructor argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Static holder of runtime-saveable's Saver(save, restore). */
public final class SaverFactory {
    private SaverFactory() {
    }

    public static StateHolder create(Function2 save, Function1 restore) {
        return new StateHolder(0, save, restore);
    }
}
