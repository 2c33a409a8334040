/*
 * Gives callers the geometry's bounding box through one getter.
 */
package unnamed;

/**
 * A GeoJSON geometry (spatialk's Geometry), with the one member GeoJsonLineString overrides.
 */
public interface GeoJsonObject {
    BoundingBox getBbox();
}
