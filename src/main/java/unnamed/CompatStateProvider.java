/*
 * Once registered with a SavedStateRegistry, this provider answers every save with a new empty
 * Bundle. The key therefore always exists but carries no values, and no state is shared between
 * saves.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import com.sydafen.MainActivity;

/**
 * The state the main activity saves under "androidx:appcompat": the app uses no AppCompat
 * delegate, so there is nothing in it.
 */
public final class CompatStateProvider implements SavedStateRegistry.SavedStateProvider {
    private final MainActivity activity;

    public CompatStateProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
