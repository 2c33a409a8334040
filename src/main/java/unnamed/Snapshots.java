/*
 * Wraps a JSON string as GeoJSON data, gets a source remembered across recompositions from
 * MapCompose.rememberSource, and returns it in a SourceState.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import org.maplibre.compose.sources.GeoJsonData;

/** Static holder of maplibre-compose's rememberGeoJsonSource (MapCompose.rememberSource), as the forecast mini-map calls it. */
public final class Snapshots {
    private Snapshots() {
    }

    public static SourceState rememberFromJson(StringSource data, Composer composer) {
        return new SourceState(MapCompose.rememberSource(new GeoJsonData.JsonString(data.json), composer));
    }
}
