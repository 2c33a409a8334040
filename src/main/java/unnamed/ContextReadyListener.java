/*
 * Runs when the activity's context becomes available and does one of two jobs, picked by kind.
 * Kind 0 consumes the state restored under a fixed key. Any other kind fills the activity's
 * database error manager from its generated component, guarded by the activity's injected flag.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sydafen.MainActivity;

/**
 * The main activity's listeners for its context: kind 0 takes back the state saved under
 * "androidx:appcompat"; kind 1 injects the activity's fields, once.
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    private final MainActivity activity;
    private final int kind;

    public ContextReadyListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 0) {
            // Consuming removes the bundle from the registry, so a later read for the same key
            // gets null.
            activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        } else if (!activity.injected) {
            activity.injected = true;
            // The cast requires the generated component to be an ActivityComponentImpl; any other
            // type throws ClassCastException here.
            ActivityComponentImpl component = (ActivityComponentImpl) activity.generatedComponent();
            activity.databaseErrorManager = (com.sydafen.data.local.DatabaseErrorManager) component.appComponent.databaseErrorManagerProvider.get();
        }
    }
}
