package unnamed;

/**
 * The map styles' lazy initializers (merged lambdas, told apart by kind). Kind 3 builds the
 * default base style, MapLibre's demo tiles.
 */
public final class StyleLoader implements Computation {
    public final int kind;

    public StyleLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object compute() {
        return new org.maplibre.compose.style.BaseStyle.Uri("https://demotiles.maplibre.org/style.json");
    }
}
