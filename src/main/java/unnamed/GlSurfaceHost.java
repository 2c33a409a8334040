/*
 * Collects what a renderer installs on its surface view: the EGL factories, the config chooser,
 * the renderer and the refresh mode, plus whether the EGL context survives a pause.
 */
package unnamed;

/**
 * The GL surface view the map renders into (MapLibre Native's MapLibreGLSurfaceView): the setters
 * EglSurfaceRenderer calls.
 */
public interface GlSurfaceHost {
    void setEGLContextFactory(DefaultEglContextFactory factory);

    void setEGLWindowSurfaceFactory(DefaultEglWindowSurfaceFactory factory);

    void setEGLConfigChooser(SimpleEglConfigChooser chooser);

    void setRenderer(GlRendererBase renderer);

    void setRenderingRefreshMode(RenderMode mode);

    void setPreserveEGLContextOnPause(boolean preserve);
}
