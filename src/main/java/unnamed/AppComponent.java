/*
 * Builds every app-wide object on demand through SwitchingProvider, which is given this component
 * and a binding number. Each field wraps one number in DoubleCheck, so its object is made on the
 * first get and the same one is returned after that. View models skip that wrapper and are made
 * fresh on each request. Because each SwitchingProvider holds this component, it can reach the
 * context module and the other provider fields.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The app's object graph: one provider per binding of SwitchingProvider (kind 0, by index), each
 * kept as a single instance, and the view models (kind 1) made anew on each call.
 */
public final class AppComponent {
    public final ContextModule contextModule;
    /**
     * Each number passed to singleton has to match the binding SwitchingProvider builds for it,
     * for example 9 for the database; moving these lines around without changing the numbers keeps
     * every binding intact.
     */
    public final Provider forecastCacheMaintenanceProvider = singleton(0);
    public final Provider forecastRepositoryProvider = singleton(1);
    public final Provider forecastApiProvider = singleton(2);
    public final Provider openMeteoServiceProvider = singleton(3);
    public final Provider openMeteoRestClientProvider = singleton(4);
    public final Provider httpClientProvider = singleton(5);
    public final Provider jsonProvider = singleton(6);
    public final Provider forecastRequestTrackerProvider = singleton(7);
    public final Provider forecastDataSourceProvider = singleton(8);
    public final Provider appDatabaseProvider = singleton(9);
    public final Provider passphraseStoreProvider = singleton(10);
    public final Provider databaseErrorManagerProvider = singleton(11);
    public final Provider appScopeProvider = singleton(12);
    public final Provider settingsStoreProvider = singleton(13);
    public final Provider appPreferencesProvider = singleton(14);
    public final Provider favoritePlacesBackupStoreProvider = singleton(15);
    public final Provider favoritesBackupPreferencesProvider = singleton(16);
    public final Provider savedPlacesRepositoryProvider = singleton(17);
    public final Provider forecastStateHolderProvider = singleton(18);
    public final Provider forecastPreferencesProvider = singleton(19);
    public final Provider forecastSettingsStoreProvider = singleton(20);
    public final Provider selectedPlaceStoreProvider = singleton(21);
    public final Provider displaySettingsStoreProvider = singleton(22);
    public final Provider mapSettingsStoreProvider = singleton(23);
    public final Provider launchSiteCacheRepositoryProvider = singleton(24);
    public final Provider paraglidingEarthServiceProvider = singleton(25);
    public final Provider paraglidingEarthRestClientProvider = singleton(26);
    public final Provider launchSiteSettingsStoreProvider = singleton(27);

    /**
     * Field initializers run before this body, so the providers exist while contextModule is still
     * null; this is harmless because DoubleCheck builds nothing until the first get.
     */
    public AppComponent(Context context) {
        this.contextModule = new ContextModule(context);
    }

    private Provider singleton(int index) {
        return DoubleCheck.provider(new SwitchingProvider(this, index, 0));
    }

    /** The view model of SwitchingProvider's kind 1 at this index (0 forecast, 1 places, 2 settings). */
    public Object viewModel(int index) {
        return new SwitchingProvider(this, index, 1).get();
    }

    /** The application context every binding is made with. */
    public static final class ContextModule {
        public final Context context;

        public ContextModule(Context context) {
            this.context = context;
        }
    }
}
