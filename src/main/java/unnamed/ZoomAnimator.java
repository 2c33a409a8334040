/*
 * Declares one callback that takes a target zoom as a double.
 */
package unnamed;

/**
 * Animates the map camera to a zoom level.
 */
public interface ZoomAnimator {
    void animateTo(double zoom);
}
