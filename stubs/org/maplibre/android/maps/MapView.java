// Stand-in for MapLibre Native's MapView (its native renderer cannot load here): the view the
// map composable places in the view tree, found there by the app, and its map.
package org.maplibre.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapLibreMap map = new MapLibreMap();

    public MapView(Context context) {
        super(context);
    }

    /** The stand-in map is ready at once. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Answers even before onCreate, where MapLibre's waits until the map is initialised.
        callback.onMapReady(map);
    }
}
