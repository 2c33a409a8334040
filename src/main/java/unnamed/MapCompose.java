/*
 * Java-callable forwards into kotlinx.coroutines flows and maplibre-compose sources.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.maplibre.compose.sources.GeoJsonData;
import org.maplibre.compose.sources.GeoJsonSource;
import org.maplibre.compose.sources.GeoJsonSourceKt;

/**
 * Static holder for map-composition helpers (the members the code calls).
 */
public final class MapCompose {
    private MapCompose() {
    }

    /**
     * collect is a suspend call. It may return COROUTINE_SUSPENDED, which the caller must pass up
     * rather than treat as a result.
     */
    public static Object collectFlow(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    // maplibre-compose rememberGeoJsonSource(data)
    public static GeoJsonSource rememberSource(GeoJsonData data, Composer composer) {
        // The source is remembered in the current composition for this data, and 0 is passed as
        // the changed flags.
        return GeoJsonSourceKt.rememberGeoJsonSource(data, composer, 0);
    }
}
