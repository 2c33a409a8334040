/*
 * Keeps the array exactly as passed, without copying, so changes to it show through.
 */
package unnamed;

/**
 * A GeoJSON bounding box (spatialk's BoundingBox): its coordinate values.
 */
public final class BoundingBox {
    public final double[] values;

    public BoundingBox(double[] values) {
        this.values = values;
    }
}
