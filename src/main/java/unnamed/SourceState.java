/*
 * Carries a maplibre-compose GeoJsonSource from Snapshots.rememberFromJson in one final field.
 */
package unnamed;

import org.maplibre.compose.sources.GeoJsonSource;

/** A GeoJSON source as the forecast mini-map holds it (maplibre-compose's GeoJsonSource). */
public final class SourceState {
    public final GeoJsonSource source;

    public SourceState(GeoJsonSource source) {
        this.source = source;
    }
}
