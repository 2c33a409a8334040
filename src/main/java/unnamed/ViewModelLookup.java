/*
 * Builds a ViewModelProvider over an owner's store, with a factory that only makes
 * RetainedComponentHolder. The provider looks the holder up in that store, so later lookups on the
 * same store get the same instance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Finds the activity's RetainedComponentHolder in its view-model store (made there on first use).
 */
public final class ViewModelLookup {
    public final ViewModelStoreOwner storeOwner;
    public final ViewModelProvider.Factory factory;

    public ViewModelLookup(ViewModelStoreOwner storeOwner) {
        this.storeOwner = storeOwner;
        this.factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // Every request makes a new RetainedComponentHolder, whatever class is asked for,
                // and cast throws ClassCastException when that class cannot hold it.
                return modelClass.cast(new RetainedComponentHolder());
            }
        };
    }

    /**
     * Because the method is static, it uses the factory passed in, not the factory field.
     */
    public static ViewModelProvider create(ViewModelStoreOwner storeOwner, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(storeOwner, factory);
    }
}
