/*
 * Keeps one StateHandleHolder, built with true, for as long as the owning ViewModel store keeps
 * this ViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** The activity's retained part of the object graph: it survives configuration changes. */
public final class RetainedComponentHolder extends ViewModel {
    public final StateHandleHolder stateHandleHolder = new StateHandleHolder(true);
}
