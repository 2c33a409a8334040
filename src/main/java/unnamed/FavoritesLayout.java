package unnamed;

import androidx.compose.runtime.Composer;

/** Shape of the forecast mini-map's first layer composable (ComposeLambda case 6), until the map helper's stand-in lands. */
public final class FavoritesLayout {
    private FavoritesLayout() {
    }

    public static void render(FavoritesList favorites, Composer composer, int changed) {
    }
}
