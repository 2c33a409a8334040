/*
 * GL renderer that sets up its host view's EGL factories, config chooser and on-demand refresh at
 * construction, and runs a callback each time a surface is created.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

public final class EglSurfaceRenderer extends GlRendererBase {
    public final Runnable onSurfaceReady;

    public EglSurfaceRenderer(Context ctx, GlSurfaceHost view, String vertexShaderSource, Runnable onSurfaceReady) {
        super(ctx, view, vertexShaderSource);
        this.onSurfaceReady = onSurfaceReady;
        // All EGL setup goes onto the host before setRenderer hands it this renderer.
        view.setEGLContextFactory(new DefaultEglContextFactory());
        view.setEGLWindowSurfaceFactory(new DefaultEglWindowSurfaceFactory());
        view.setEGLConfigChooser(new SimpleEglConfigChooser(false));
        view.setRenderer(this);
        view.setRenderingRefreshMode(RenderMode.WHEN_DIRTY);
        view.setPreserveEGLContextOnPause(true);
    }

    @Override
    public final void onSurfaceCreated(Surface surface) {
        // The callback runs before the superclass sees the surface, so whatever it prepares is in
        // place for the base setup.
        onSurfaceReady.run();
        super.onSurfaceCreated(surface);
    }
}
