package unnamed;

/**
 * The map surface's default EGL context factory.
 */
public final class DefaultEglContextFactory {
}
