// Stand-in for MapLibre Native's map UI settings (compass, logo, attribution): the object the
// attribution click reaches; the stand-in map has no ornaments to configure.
package org.maplibre.android.maps;

public final class UiSettings {
}
