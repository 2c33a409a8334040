/*
 * Creates a view model on request by asking the app component for the object at an index and
 * casting it to ViewModel, and keeps the retained component holder alongside.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** Builds a view model of the object graph by its index. */
public final class ViewModelComponentFactory {
    public final AppComponent appComponent;
    public final RetainedComponentHolder retainedComponent;

    public ViewModelComponentFactory(AppComponent appComponent, RetainedComponentHolder retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * An object that is not a ViewModel fails this cast with a ClassCastException.
     */
    public ViewModel create(int index) {
        return (ViewModel) appComponent.viewModel(index);
    }
}
