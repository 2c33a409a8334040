/*
 * Finds the SavedStateRegistryOwner set on a view or on its nearest ancestor that has one, and
 * returns null when no view in the tree has one.
 */
package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** Static holder: the saved-state registry owner of a view tree. */
public final class SavedStateViews {
    private SavedStateViews() {
    }

    public static SavedStateRegistryOwner findSavedStateRegistryOwner(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
