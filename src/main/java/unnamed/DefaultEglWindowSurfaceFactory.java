package unnamed;

/**
 * The map surface's default EGL window surface factory.
 */
public final class DefaultEglWindowSurfaceFactory {
}
