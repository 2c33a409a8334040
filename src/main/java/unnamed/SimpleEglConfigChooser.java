/*
 * Records only whether the map surface wants a translucent EGL config, fixed when constructed.
 */
package unnamed;

/**
 * The map surface's EGL config chooser, translucent or not.
 */
public final class SimpleEglConfigChooser {
    public final boolean translucentSurface;

    public SimpleEglConfigChooser(boolean translucentSurface) {
        this.translucentSurface = translucentSurface;
    }
}
