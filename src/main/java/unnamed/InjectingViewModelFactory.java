/*
 * Decides the source for each requested class. When the key set maps the class to an index, the
 * component factory builds the view model for that index. A class with no index goes to the
 * delegate together with the same extras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The activity's view-model factory: the object graph's view models come from it, any other
 * from the default factory.
 */
public final class InjectingViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelKeySet keys;
    private final ViewModelProvider.Factory delegate;
    private final ViewModelComponentFactory componentFactory;

    public InjectingViewModelFactory(ViewModelKeySet keys, ViewModelProvider.Factory delegate, ViewModelComponentFactory componentFactory) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentFactory = componentFactory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Integer index = keys.indexOf(modelClass);
        // modelClass.cast checks the built object, so an index that builds a different class
        // throws ClassCastException instead of returning the wrong type.
        return index != null ? modelClass.cast(componentFactory.create(index)) : delegate.create(modelClass, extras);
    }
}
