/*
 * Looks up the ViewModelStoreOwner set on a view or its nearest ancestor, giving null when none of
 * them has one.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** Static holder of AndroidX helpers the code calls. */
public final class AndroidxUtils {
    private AndroidxUtils() {
    }

    public static ViewModelStoreOwner findViewModelStoreOwner(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
