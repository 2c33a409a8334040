/*
 * Ranks an hour's cloud-base state by declaration order, with NO_CCL lowest and CUMULUS highest.
 */
package unnamed;

/**
 * Cloud-base status of one hour; the order runs from no cloud to cumulus, and resampling keeps the
 * highest.
 */
public enum CclMode {
    NO_CCL,
    CCL_ABOVE_TOP,
    CUMULUS
}
