package unnamed;

import androidx.compose.runtime.Composer;

/** Shape of the forecast mini-map's first layer composable (ComposeLambda case 6); its body is not in the first commit, so it draws nothing. */
public final class FavoritesLayout {
    private FavoritesLayout() {
    }

    public static void render(FavoritesList favorites, Composer composer, int changed) {
    }
}
