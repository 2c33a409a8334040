/*
 * Lets the view-model factory get the map from class to index of the view models it can build.
 */
package unnamed;

/** What the activity's view-model factory needs from its component. */
public interface ViewModelFactoryEntryPoint {
    ViewModelKeySet viewModelKeys();
}
