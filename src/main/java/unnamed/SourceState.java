package unnamed;

/** Shape of maplibre-compose's GeoJsonSource as the forecast mini-map holds it, until the map helper's stand-in lands. */
public final class SourceState {
    public final StringSource data;

    public SourceState(StringSource data) {
        this.data = data;
    }
}
