/*
 * Static Java entry point to the library's current store owner. current must be called during
 * composition with the active Composer, and it passes 0 as the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

/** Static holder of lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current. */
public final class LocalViewModelStoreOwner {
    private LocalViewModelStoreOwner() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
