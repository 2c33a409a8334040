/*
 * render takes its arguments and returns at once, so composing it adds nothing to the composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** The forecast mini-map's first layer composable (ComposeLambda case 6); it draws nothing. */
public final class FavoritesLayout {
    private FavoritesLayout() {
    }

    public static void render(FavoritesList favorites, Composer composer, int changed) {
    }
}
