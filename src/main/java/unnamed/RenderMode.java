/*
 * Has a single mode: redraw only when the surface has been marked dirty.
 */
package unnamed;

/**
 * When the map surface redraws.
 */
public enum RenderMode {
    WHEN_DIRTY
}
