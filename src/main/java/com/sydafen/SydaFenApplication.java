package com.sydafen;

import org.maplibre.android.MapLibre;
import org.maplibre.android.offline.OfflineManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import unnamed.BaseInjectedApplication;
import unnamed.CoroutineLauncher;
import unnamed.ForecastCacheMaintenance;
import unnamed.HttpClientProvider;
import unnamed.KotlinChecks;
import unnamed.OfflineCallback;
import unnamed.SuspendTask;
import unnamed.UserAgentInterceptor;

/**
 * Application entry point. onCreate sets up the map library, the shared HTTP client, the offline
 * manager callback and the forecast cache maintenance task, in that order.
 */
public final class SydaFenApplication extends BaseInjectedApplication {

    public ForecastCacheMaintenance forecastCacheMaintenance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // This runs before the OfflineManager below is created, because MapLibre objects expect
        // the library to be initialised first.
        MapLibre.getInstance(this);

        // Client HTTP compartit: dispatcher propi i un interceptor afegit a la llista del builder.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The dispatcher is configured before it is put on the builder, so the client built below
        // is given an already configured dispatcher.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(20);
        builder.dispatcher(dispatcher);
        UserAgentInterceptor dashboardUserAgentInterceptor = new UserAgentInterceptor();
        builder.addInterceptor(dashboardUserAgentInterceptor);
        // Every caller reads the HTTP client from this static field, so anything that uses it
        // before this line runs does not see this client.
        HttpClientProvider.client = new OkHttpClient(builder);

        // Obtenim (o creem) la instancia compartida d'OfflineManager i li passem la callback.
        OfflineManager offlineManager;
        synchronized (OfflineManager.lock) {
            if (OfflineManager.instance == null) {
                OfflineManager.instance = new OfflineManager(this);
            }
            offlineManager = OfflineManager.instance;
        }
        offlineManager.clearAmbientCache(new OfflineCallback());

        // Llancem el manteniment de la cache de previsions dins del seu propi scope.
        ForecastCacheMaintenance cacheMaintenance = forecastCacheMaintenance;
        // The field must be filled in before this point. If it is null, onCreate ends in an
        // exception that names the field, and the following throw only marks the branch as
        // finished.
        if (cacheMaintenance == null) {
            KotlinChecks.throwUninitialized("forecastCacheMaintenance");
            throw null;
        }
        // The task runs in the maintenance object's own scope, so onCreate returns without waiting
        // for it.
        CoroutineLauncher.launch(cacheMaintenance.scope, null, null, new SuspendTask(cacheMaintenance, null, 3), 3);
    }
}
