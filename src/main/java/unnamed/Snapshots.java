package unnamed;

import androidx.compose.runtime.Composer;

/** Shape of maplibre-compose's rememberGeoJsonSource (ComposeLambda case 6), until the map helper's stand-in lands. */
public final class Snapshots {
    private Snapshots() {
    }

    public static SourceState rememberFromJson(StringSource data, Composer composer) {
        return new SourceState(data);
    }
}
