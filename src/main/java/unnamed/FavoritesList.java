package unnamed;

/** What the forecast mini-map (ComposeLambda case 6) hands to FavoritesLayout; it holds nothing. */
public final class FavoritesList {
}
