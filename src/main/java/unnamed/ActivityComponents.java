/*
 * Creates the activity's component lazily on first request and returns that same instance
 * afterwards.
 */
package unnamed;

import com.sydafen.MainActivity;

/**
 * Makes and keeps the main activity's component, and the retained holder's lookup and state.
 */
public final class ActivityComponents {
    public final MainActivity activity;
    public final ViewModelLookup retainedLookup;
    public StateHandleHolder stateHandleHolder;
    private ActivityComponentImpl component;

    public ActivityComponents(MainActivity activity) {
        this.activity = activity;
        this.retainedLookup = new ViewModelLookup(activity);
    }

    /**
     * Synchronized, so two threads asking at the same time still get one component.
     */
    public synchronized Object generatedComponent() {
        if (component == null) {
            // The retained holder is fetched through a ViewModelLookup built from the activity's
            // store owner and factory.
            RetainedComponentHolder retained = ViewModelLookup.create(retainedLookup.storeOwner, retainedLookup.factory).get(RetainedComponentHolder.class);
            // The cast throws ClassCastException unless the application is a
            // BaseInjectedApplication.
            component = new ActivityComponentImpl(((BaseInjectedApplication) activity.getApplication()).component(), retained);
        }
        return component;
    }
}
