package unnamed;

/** Shape of maplibre-compose's GeoJSON data given as a string (ComposeLambda case 6), until the map helper's stand-in lands. */
public final class StringSource {
    public final String json;

    public StringSource(String json) {
        this.json = json;
    }
}
