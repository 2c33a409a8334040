/*
 * Lists two layer sources with REAL declared before SYNTHETIC, so ordinal order ranks SYNTHETIC
 * higher.
 */
package unnamed;

/**
 * Source of a thermal layer: real pressure levels, or levels the mapper filled in. Resampling
 * keeps the highest.
 */
public enum SegmentKind {
    REAL,
    SYNTHETIC
}
