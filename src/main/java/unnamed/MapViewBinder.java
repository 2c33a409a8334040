/*
 * bind runs a DisposableEffect keyed on the view and the callback. The binding is redone when
 * either changes, and undone when it leaves the composition. cameraState and density are passed in
 * but not read here.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.MapView;
import org.maplibre.compose.camera.CameraState;

/**
 * Binds the native MapView under the composition's view while the binding stays in the
 * composition: once the view is laid out, the MapView found under it hands its map to the
 * callback, which gives back its unbinding, run when the binding leaves.
 */
public final class MapViewBinder {
    private MapViewBinder() {
    }

    public static void bind(View view, CameraState cameraState, Density density, Function1 callback, Composer composer) {
        EffectsKt.DisposableEffect(view, callback, scope -> {
            // A one-slot array lets the asynchronous map callback hand its unbinding to the
            // dispose lambda.
            Computation[] unbind = new Computation[1];
            Runnable binding = () -> {
                MapView mapView = LaunchSiteMapLayers.findMapView(view);
                if (mapView != null) {
                    mapView.getMapAsync(map -> unbind[0] = (Computation) callback.invoke(map));
                }
            };
            // post defers the MapView lookup to the view's message queue. If no MapView is found
            // then, nothing is bound.
            view.post(binding);
            return () -> {
                // removeCallbacks cancels a lookup that has not run yet. If getMapAsync has not
                // answered by disposal, unbind[0] is still null and nothing is undone.
                view.removeCallbacks(binding);
                if (unbind[0] != null) {
                    unbind[0].compute();
                }
            };
        }, composer, 0);
    }
}
