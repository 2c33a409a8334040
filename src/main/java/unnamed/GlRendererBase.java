/*
 * Keeps the context, the surface host and the local ideograph font family fixed from construction.
 * onSurfaceCreated does nothing here, so a subclass that needs the surface must override it.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

/**
 * The map renderer on a GL surface (MapLibre Native's SurfaceViewMapRenderer), the base of
 * EglSurfaceRenderer; nothing in the app renders through it.
 */
public abstract class GlRendererBase {
    public final Context context;
    public final GlSurfaceHost view;
    public final String localIdeographFontFamily;

    public GlRendererBase(Context context, GlSurfaceHost view, String localIdeographFontFamily) {
        this.context = context;
        this.view = view;
        this.localIdeographFontFamily = localIdeographFontFamily;
    }

    public void onSurfaceCreated(Surface surface) {
    }
}
