/*
 * A Compose content lambda that draws material3's exposed-dropdown trailing arrow. It reads the
 * shared expanded state each time it runs, so the arrow follows the menu as it opens and closes.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** The settings dropdowns' trailing icon (kinds 5-8): the arrow of an expanded or collapsed menu. */
public final class StateIconLambda implements BinaryFunction {
    public final MutableState expanded;
    public final int kind;

    public StateIconLambda(MutableState expanded, int kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // The composer decides from the changed bits whether this group runs; when it is skipped,
        // the icon from the previous composition stays in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean) expanded.getValue(), null, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
