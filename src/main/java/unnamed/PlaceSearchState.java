/*
 * Builds the ordered list of placed forecast items for a map screen and pushes selection and
 * loading changes into shared state. buildItems reads the forecast state, indexes its placed items
 * by anchor key, and orders them by the current path session. setSelection writes into the map
 * controller. updateLocation swaps the loading state's path session and starts a zoom animation.
 * All three work on the mutable states and the controller passed to the constructor, which keeps
 * references to them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class PlaceSearchState {
    public final MapController viewModelScope;
    public final ChartDrawable onResult;
    public final PlaceRepository repository;
    public final Function0 scope;
    public final MutableState forecastState;
    public final SheetContent firstSheet;
    public final SheetContent secondSheet;
    public final ChartDrawable onDismiss;

    public PlaceSearchState(MapController viewModelScope, MutableState loadingState, ChartDrawable onResult, PlaceRepository repository, Function0 scope, MutableState forecastState, SheetContent firstSheet, SheetContent secondSheet, ChartDrawable onDismiss) {
        this.viewModelScope = viewModelScope;
        this.loadingState = loadingState;
        this.onResult = onResult;
        this.repository = repository;
        this.scope = scope;
        this.forecastState = forecastState;
        this.firstSheet = firstSheet;
        this.secondSheet = secondSheet;
        this.onDismiss = onDismiss;
    }

    public final MutableState loadingState;

    /**
     * Returns placed items in path-session order and leaves out items whose key the session does
     * not list; with no forecast or no session the result is empty.
     */
    public final ArrayList buildItems() {
        State forecastState = this.forecastState;
        ForecastResultBase forecastResult = (ForecastResult) forecastState.getValue();
        List places = EmptyLists.EMPTY;
        ArrayList items;
        List list;
        // Only elements that are PlacedItem instances pass the filter; a null forecast or a null
        // item list falls back to the shared empty list.
        if (forecastResult != null && (items = forecastResult.items) != null) {
            ArrayList filtered = new ArrayList<>();
            list = filtered;
            int size = items.size();
            int index = 0;
            while (index < size) {
                Object element = items.get(index);
                index++;
                if (element instanceof PlacedItem) {
                    filtered.add(element);
                }
            }
        } else {
            list = places;
        }
        // The map is sized from the filtered count so it need not rehash while filling; small
        // counts still get a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap placesById = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Keys come from each item's anchor; a later item with the same key replaces the
            // earlier one, so one item per key remains.
            placesById.put(((PlacedItem) element).anchor.key(), element);
        }

        // The state is read again here for the ordering; when the path session or its item list is
        // null, places stays empty and the loop below returns at once.
        ForecastResult latest = (ForecastResult) forecastState.getValue();
        if (latest != null) {
            PathSession session = latest.pathSession;
            if (session != null) {
                List sessionItems = session.items();
                if (sessionItems != null) {
                    places = sessionItems;
                }
            }
        }

        ReversedListView timesList = new ReversedListView(places);
        ArrayList forecasts = new ArrayList<>();
        Iterator timesIterator = timesList.iterator();
        // walk the ordered items from last to first
        while (true) {
            // Steps the wrapper's underlying ListIterator directly with hasPrevious and previous
            // instead of the wrapper's own hasNext and next.
            ListIterator delegate = (ListIterator) ((ReversedIterator) timesIterator).delegate;
            if (!delegate.hasPrevious()) {
                return forecasts;
            }
            // Each ordered item is matched to a placed item by key; keys missing from the map are
            // skipped, and a key repeated in the session adds the same item again.
            PlacedItem snapshot = (PlacedItem) placesById.get(((OrderedItem) delegate.previous()).key());
            if (snapshot != null) {
                forecasts.add(snapshot);
            }
        }
    }

    public final void setSelection(MapPlace selectedPlace, PlaceSelection place) {
        // getClass acts as a null check: a null argument throws NullPointerException before any
        // state changes.
        selectedPlace.getClass();
        place.getClass();
        MapController scope = this.viewModelScope;
        // The place is written first and then visibility is set to true, both in the controller's
        // shared mutable state.
        scope.selectedPlace.setValue(place);
        scope.selectionVisible.setValue(Boolean.TRUE);
    }

    public final void updateLocation(MapPlace place, PathSpec path) {
        // The running session is marked cancelled, not stopped, and it is then dropped from the
        // loading state.
        PathSession session = (PathSession) this.loadingState.getValue();
        if (session != null) {
            session.cancelled = true;
        }

        // A null path clears the loading state; otherwise a fresh session for that path replaces
        // the old one.
        PathSession result = (path != null) ? new PathSession(path) : null;
        this.loadingState.setValue(result);
        ZoomAnimator zoomAnimator = this.viewModelScope.zoomAnimator;
        // Index 1 of the bounds center's coordinates is used as the latitude, the projection's
        // scale turns it into a zoom level, and the animator moves toward that level.
        double latitude = place.bounds().center.coordinates[1];
        double u = place.projection.scale.toZoom(latitude);
        zoomAnimator.animateTo(u);
    }
}
