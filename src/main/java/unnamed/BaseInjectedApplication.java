/*
 * Creates the object graph on first use and injects the cache maintenance object before the
 * platform's onCreate runs.
 */
package unnamed;

import android.app.Application;

import com.sydafen.SydaFenApplication;

/**
 * The application's base: it builds the app's object graph and fills the application's injected
 * field before onCreate goes on.
 */
public abstract class BaseInjectedApplication extends Application {
    private AppComponent component;

    public final AppComponent component() {
        if (component == null) {
            component = new AppComponent(this);
        }
        return component;
    }

    /**
     * The field is set before super.onCreate, so it is ready for anything onCreate does; the cast
     * requires this object to be the app's concrete application class.
     */
    @Override
    public void onCreate() {
        ((SydaFenApplication) this).forecastCacheMaintenance = (ForecastCacheMaintenance) component().forecastCacheMaintenanceProvider.get();
        super.onCreate();
    }
}
