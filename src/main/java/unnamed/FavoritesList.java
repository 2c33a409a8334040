package unnamed;

/** Shape of what the forecast mini-map (ComposeLambda case 6) hands to FavoritesLayout, until the map helper's stand-in lands. */
public final class FavoritesList {
}
