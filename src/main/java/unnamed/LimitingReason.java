/*
 * A plain enum of four constants with no fields or methods.
 */
package unnamed;

/**
 * What caps the thermals of one hour. Resampling keeps the first reason other than
 * SURFACE_HEATING.
 */
public enum LimitingReason {
    SURFACE_HEATING,
    INVERSION,
    CLOUD_BASE,
    PRECIPITATION
}
