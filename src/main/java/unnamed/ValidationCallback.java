/*
 * Handles a text change in one form field: it stores the new text in that field's state, clears
 * its error state, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The onValueChange of the manual-favourite form's two fields (name and coordinates): the typed
 * text goes into the field's state and the shown error is cleared.
 */
public final class ValidationCallback implements ChartDrawable {
    private final MutableState state;
    private final MutableState error;
    private final int kind;

    public ValidationCallback(MutableState state, MutableState error, int kind) {
        this.state = state;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        // The argument must be a String; any other type fails this cast before either state
        // changes.
        state.setValue((String) text);
        error.setValue(null);
        return Unit.INSTANCE;
    }
}
