/*
 * Links the app-wide component to the activity's retained holder.
 */
package unnamed;

/** The activity's component: the app's object graph and the activity's retained part. */
public final class ActivityComponentImpl implements ViewModelFactoryEntryPoint {
    public final AppComponent appComponent;
    public final RetainedComponentHolder retainedComponent;

    public ActivityComponentImpl(AppComponent appComponent, RetainedComponentHolder retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelKeySet viewModelKeys() {
        // Returns a new ViewModelKeySet on every call; no instance is shared between callers.
        return new ViewModelKeySet();
    }
}
