/*
 * Carries creation extras that any holder of it may set or replace at any time, next to a
 * componentActivity flag that is fixed once constructed.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The creation extras of the activity, kept across its recreation while it lives. */
public final class StateHandleHolder {
    public CreationExtras extras;
    public final boolean componentActivity;

    public StateHandleHolder(boolean componentActivity) {
        this.componentActivity = componentActivity;
    }
}
