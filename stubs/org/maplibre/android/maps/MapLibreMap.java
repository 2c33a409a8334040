// Stand-in for MapLibre Native's map controller (its native renderer cannot load here): the map of
// one MapView, with the members the app calls.
package org.maplibre.android.maps;

public final class MapLibreMap {
    private final UiSettings uiSettings = new UiSettings();

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
