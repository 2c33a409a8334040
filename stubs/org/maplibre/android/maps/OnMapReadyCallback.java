// Stand-in for MapLibre Native's map-ready callback: told the map of a MapView once it is ready.
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapLibreMap map);
}
