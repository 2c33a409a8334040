package unnamed;

public final class MapStyles {

    public static final MapStyles instance = new MapStyles();

    /**
     * Assigned once, in the static block, when MapStyles is first initialized.
     */
    public static final MapStyle defaultStyle;

    static {
        new StyleUrl("https://demotiles.maplibre.org/style.json");
        defaultStyle = new MapStyle(new StyleLoader(3));
    }
}
