/*
 * Subclasses supply bounds, and the projection is fixed at construction. The centre's latitude is
 * coordinates[1], and projection.scale.toZoom turns it into a zoom level, so a place is zoomed to
 * from its centre alone.
 */
package unnamed;

/**
 * A place on the map as the search zooms to it: its bounds (with their centre point) and the map
 * projection whose scale turns a latitude into a zoom level.
 */
public abstract class MapPlace {
    public final Projection projection;

    protected MapPlace(Projection projection) {
        this.projection = projection;
    }

    public abstract Bounds bounds();

    /** A place's bounds: their centre. */
    public static final class Bounds {
        public final Point center;

        public Bounds(Point center) {
            this.center = center;
        }
    }

    /** A point as [longitude, latitude]. */
    public static final class Point {
        /**
         * The array is stored as passed, without a copy, so later writes by the caller show
         * through. It must hold at least two entries for the latitude to be read.
         */
        public final double[] coordinates;

        public Point(double[] coordinates) {
            this.coordinates = coordinates;
        }
    }

    /** A map projection: its scale. */
    public static final class Projection {
        public final Scale scale;

        public Projection(Scale scale) {
            this.scale = scale;
        }
    }

    /** The zoom level that shows a place at a latitude. */
    public interface Scale {
        double toZoom(double latitude);
    }
}
