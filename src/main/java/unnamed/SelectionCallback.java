/*
 * Writes whatever value it receives into the shared MutableState, so composables that read that
 * state recompose with the new selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** The callback of ComposeLambda case 2: puts its argument into the state. */
public final class SelectionCallback implements ChartDrawable {
    private final MutableState selection;
    private final int kind;

    public SelectionCallback(MutableState selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The value is stored as it is, null included, and invoke always returns Unit.
        selection.setValue(value);
        return Unit.INSTANCE;
    }
}
