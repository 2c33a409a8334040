/*
 * An immutable holder of one GeoJSON text, set through the constructor and read from the public
 * field.
 */
package unnamed;

/** maplibre-compose's GeoJSON data given as a string (GeoJsonData.JsonString), as the forecast mini-map builds it. */
public final class StringSource {
    public final String json;

    public StringSource(String json) {
        this.json = json;
    }
}
