/*
 * Maps a view-model class to its index, from 0 to 2.
 */
package unnamed;

/** The view models the object graph builds, by class: their index in SwitchingProvider's kind 1. */
public final class ViewModelKeySet {
    public Integer indexOf(Class<?> modelClass) {
        if (modelClass == ForecastViewModel.class) {
            return 0;
        }
        if (modelClass == PlacesViewModel.class) {
            return 1;
        }
        // Any other class gives null, including a subclass of one of the three, since each check
        // compares Class objects by identity.
        return modelClass == SettingsViewModel.class ? 2 : null;
    }
}
