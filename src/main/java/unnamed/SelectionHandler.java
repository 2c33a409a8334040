/*
 * Serves several no-argument callbacks over one MutableState, chosen by kind. Kind 11 returns the
 * current value, and every other kind writes false and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * No-argument lambdas over one state: 11 reads it (LazyLayout's item provider), 24-27 close a
 * settings dropdown (expanded = false).
 */
public final class SelectionHandler implements Computation {
    public final MutableState state;
    public final int kind;

    public SelectionHandler(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        if (kind == 11) {
            return state.getValue();
        }
        // Every kind except 11 takes this branch, not only 24 to 27, so for those kinds the state
        // must be able to hold a Boolean.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
