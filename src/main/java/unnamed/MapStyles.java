package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.maplibre.compose.style.BaseStyle;

public final class MapStyles {

    public static final MapStyles instance = new MapStyles();

    /**
     * Assigned once, in the static block, when MapStyles is first initialized.
     */
    public static final Lazy defaultStyle;

    static {
        new BaseStyle.Uri("https://demotiles.maplibre.org/style.json");
        defaultStyle = LazyKt.lazy(new StyleLoader(3));
    }

    // The base style of a map layer. The first commit keeps only the demo style, so every layer
    // shows it.
    public static final BaseStyle styleFor(MapLayer layer) {
        return (BaseStyle) defaultStyle.getValue();
    }
}
