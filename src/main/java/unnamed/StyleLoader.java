/*
 * Builds a MapLibre base style on demand from kind. Kinds 1 and 2 get fixed raster styles
 * assembled as inline style JSON; every other kind gets a remote style loaded by URI. Nothing is
 * cached, so each compute() builds a new style object.
 */
package unnamed;

import org.maplibre.compose.style.BaseStyle;

/**
 * The map styles' lazy initializers (merged lambdas, told apart by kind). Kind 3 builds the
 * default base style, MapLibre's demo tiles; kind 1 the terrain style (OpenTopoMap's tiles) and
 * kind 2 the satellite style (Esri's World Imagery).
 */
public final class StyleLoader implements Computation {
    public final int kind;

    public StyleLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object compute() {
        // Kind 3 reaches the default branch, as does any value besides 1 and 2.
        switch (this.kind) {
            case 1:
                // Max zoom 17 here and 19 below cap the tile levels the source requests; beyond
                // them the map scales up the top level's tiles.
                return rasterStyle("https://tile.opentopomap.org/{z}/{x}/{y}.png", 17, "© OpenTopoMap (CC-BY-SA), © OpenStreetMap contributors",
                        "#EFE6CF");
            case 2:
                return rasterStyle("https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}", 19, "© Esri",
                        "#C9D6C3");
            default:
                // The map fetches a Uri style over the network, unlike the Json styles, which are
                // complete in memory.
                return new BaseStyle.Uri("https://demotiles.maplibre.org/style.json");
        }
    }

    /** A style of one raster source of 256-pixel tiles over a plain background, shown until the tiles load. */
    private static BaseStyle rasterStyle(String tiles, int maxZoom, String attribution, String background) {
        // Arguments are concatenated into the JSON without escaping, so each must already be valid
        // inside a JSON string. The background layer comes first, so the raster layer draws over
        // it and the colour shows only where tiles are missing.
        return new BaseStyle.Json("{\"version\":8,\"sources\":{\"raster\":{\"type\":\"raster\",\"tiles\":[\"" + tiles + "\"],\"tileSize\":256,"
                + "\"maxzoom\":" + maxZoom + ",\"attribution\":\"" + attribution + "\"}},\"layers\":[{\"id\":\"background\",\"type\":\"background\","
                + "\"paint\":{\"background-color\":\"" + background + "\"}},{\"id\":\"raster\",\"type\":\"raster\",\"source\":\"raster\"}]}");
    }
}
