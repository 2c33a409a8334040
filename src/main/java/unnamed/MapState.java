/*
 * All three references are final, so showing another point, favourites list or pick handler takes
 * a new MapState.
 */
package unnamed;

import com.sydafen.model.SavedPlace;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** The forecast's small map (ComposeLambda case 10): its point, the favourites it shows and onPick(latitude, longitude) for a long tap. */
public final class MapState {
    private final SavedPlace point;
    public final List favorites;
    public final Function2 onPick;

    public MapState(SavedPlace point, List favorites, Function2 onPick) {
        this.point = point;
        this.favorites = favorites;
        this.onPick = onPick;
    }

    public SavedPlace getPoint() {
        return point;
    }
}
