package unnamed;

/**
 * GeoJsonLineString's companion object.
 */
public final class GeoJsonLineStringCompanion {
}
