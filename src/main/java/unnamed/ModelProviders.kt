/*
 * Builds a ViewModelProvider for owner. A null factory goes to the one-argument create, which
 * falls back to the owner's own defaults; any other factory is passed on as given.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Static holder of lifecycle-viewmodel's ViewModelProvider.create with its defaults (the owner's own
 * default factory and extras when none is given), which Java cannot call through its $default.
 */
object ModelProviders {
    @JvmStatic
    fun create(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, defaults: Int): ViewModelProvider =
        if (factory == null) ViewModelProvider.create(owner) else ViewModelProvider.create(owner, factory)
}
