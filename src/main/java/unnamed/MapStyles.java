/*
 * Holds three lazily built map base styles and chooses one for a MapLayer. Each Lazy runs its
 * StyleLoader only on the first getValue, so a style is not built until styleFor first asks for
 * its layer. TERRAIN and SATELLITE get their own styles, and every other layer gets defaultStyle.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.maplibre.compose.style.BaseStyle;

public final class MapStyles {

    public static final MapStyles instance = new MapStyles();

    public static final Lazy defaultStyle;

    static {
        new BaseStyle.Uri("https://demotiles.maplibre.org/style.json");
        defaultStyle = LazyKt.lazy(new StyleLoader(3));
    }

    public static final Lazy terrainStyle = LazyKt.lazy(new StyleLoader(1));

    public static final Lazy satelliteStyle = LazyKt.lazy(new StyleLoader(2));

    /** The base style of a map layer: the demo style for STANDARD, a raster style for the others. */
    public static final BaseStyle styleFor(MapLayer layer) {
        switch (layer) {
            case TERRAIN:
                return (BaseStyle) terrainStyle.getValue();
            case SATELLITE:
                return (BaseStyle) satelliteStyle.getValue();
            default:
                return (BaseStyle) defaultStyle.getValue();
        }
    }
}
