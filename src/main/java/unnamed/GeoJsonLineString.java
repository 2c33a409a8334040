/*
 * Value type for a GeoJSON LineString holding a coordinate list and an optional bounding box; it
 * rejects fewer than two positions at construction, serializes through
 * GeoJsonLineStringSerializer, and compares by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.Serializable;

@Serializable(with = GeoJsonLineStringSerializer.class)
public final class GeoJsonLineString implements GeoJsonObject {
    public static final GeoJsonLineStringCompanion Companion = new GeoJsonLineStringCompanion();
    public final List coordinates;
    public final BoundingBox bbox;

    public GeoJsonLineString(List coordinates, BoundingBox bbox) {
        super();
        this.coordinates = coordinates;
        this.bbox = bbox;
        // A list of 0 or 1 positions fails while 2 passes; a null list throws NullPointerException
        // on size().
        if (coordinates.size() < 2) {
            ErrorLog.fail("LineString must contain at least two positions");
            // If ErrorLog.fail returns normally, throw null still aborts construction with a
            // NullPointerException.
            throw null;
        }
    }

    @Override
    public BoundingBox getBbox() {
        return this.bbox;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoJsonLineString)) {
            return false;
        }
        GeoJsonLineString that = (GeoJsonLineString) other;
        if (!ColorFactory.areEqual(this.coordinates, that.coordinates)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.bbox, that.bbox)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.coordinates.hashCode() * 31;
        final BoundingBox bbox = this.bbox;
        // bbox hashes by the contents of its values array and counts 0 when absent, so with no
        // bbox the result is coordinates.hashCode() * 31.
        return hashCode + (bbox == null ? 0 : Arrays.hashCode(bbox.values));
    }

    @Override
    public final String toString() {
        return "LineString(coordinates=" + this.coordinates + ", bbox=" + this.bbox + ')';
    }
}
