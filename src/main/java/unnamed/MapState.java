package unnamed;

import com.sydafen.model.SavedPlace;

/** Shape of the forecast mini-map's state (ComposeLambda case 10): its point, until the map helper's stand-in lands. */
public final class MapState {
    private final SavedPlace point;

    public MapState(SavedPlace point) {
        this.point = point;
    }

    public SavedPlace getPoint() {
        return point;
    }
}
