/*
 * Returns the LifecycleOwner set on the view or on its nearest ancestor, or null when none is set.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** Static holder: the lifecycle owner of a view tree. */
public final class LifecycleViews {
    private LifecycleViews() {
    }

    public static LifecycleOwner findOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
