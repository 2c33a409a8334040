/*
 * A plain holder shared between the place search and the map. Its fields are final, so every
 * reader sees the same two state objects and animator for the controller's life.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The controller of a place search on the map (PlaceSearchState's owner): the picked place, whether
 * the selection shows, and the camera zoom animation.
 */
public final class MapController {
    public final MutableState selectedPlace;
    public final MutableState selectionVisible;
    public final ZoomAnimator zoomAnimator;

    public MapController(MutableState selectedPlace, MutableState selectionVisible, ZoomAnimator zoomAnimator) {
        this.selectedPlace = selectedPlace;
        this.selectionVisible = selectionVisible;
        this.zoomAnimator = zoomAnimator;
    }
}
