/*
 * Holds the map screen's state in final fields: the selected place and launch site, favourite
 * places, launch sites, layer visibility, a start flag, the initial camera and the layer type.
 * Equality, hash and text form all walk the eight fields in constructor order, so states built
 * from equal parts compare equal and hash alike.
 */
package unnamed;

import com.sydafen.model.ParaglidingLaunchSite;
import com.sydafen.model.SavedPlace;

import java.util.List;

public final class MapUiState {

    /** The currently selected favorite place, or null. */
    public final SavedPlace selectedPlace;

    /** The currently selected launch site, or null. */
    public final ParaglidingLaunchSite selectedLaunchSite;

    /** All saved favorite places. */
    public final List favoritePlaces;

    /** Paragliding launch sites. */
    public final List launchSites;

    /** Whether to show the launch sites layer. */
    public final boolean showLaunchSites;

    /** Whether started with favorites. */
    public final boolean startWithFavorites;

    /** Initial camera position, or null. */
    public final MapCamera initialCamera;

    /** Currently displayed map layer type. */
    public final MapLayer mapLayer;

    /**
     * favoritePlaces, launchSites and mapLayer are required, because getClass() throws
     * NullPointerException on null. The two selections and initialCamera may be null. The lists
     * are stored as given, so later changes to them show through this state.
     */
    public MapUiState(SavedPlace selectedPlace, ParaglidingLaunchSite selectedLaunchSite, List favoritePlaces, List launchSites, boolean showLaunchSites, boolean startWithFavorites, MapCamera initialCamera, MapLayer mapLayer) {
        favoritePlaces.getClass();
        launchSites.getClass();
        mapLayer.getClass();
        this.selectedPlace = selectedPlace;
        this.selectedLaunchSite = selectedLaunchSite;
        this.favoritePlaces = favoritePlaces;
        this.launchSites = launchSites;
        this.showLaunchSites = showLaunchSites;
        this.startWithFavorites = startWithFavorites;
        this.initialCamera = initialCamera;
        this.mapLayer = mapLayer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapUiState)) {
            return false;
        }
        MapUiState other = (MapUiState) obj;
        if (!ColorFactory.areEqual(this.selectedPlace, other.selectedPlace)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.selectedLaunchSite, other.selectedLaunchSite)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.favoritePlaces, other.favoritePlaces)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.launchSites, other.launchSites)) {
            return false;
        }
        if (this.showLaunchSites != other.showLaunchSites) {
            return false;
        }
        if (this.startWithFavorites != other.startWithFavorites) {
            return false;
        }
        if (!ColorFactory.areEqual(this.initialCamera, other.initialCamera)) {
            return false;
        }
        if (this.mapLayer != other.mapLayer) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SavedPlace place = this.selectedPlace;
        int hashCode = (place == null ? 0 : place.hashCode()) * 31;
        ParaglidingLaunchSite selectedLaunchSite = this.selectedLaunchSite;
        int launchSiteHash = (hashCode + (selectedLaunchSite == null ? 0 : selectedLaunchSite.hashCode())) * 31;
        int f = HashUtils.mixHash(this.favoritePlaces, launchSiteHash, 31);
        int f2 = HashUtils.mixHash(this.launchSites, f, 31);
        int d = HashUtils.mixBoolean(f2, 31, this.showLaunchSites);
        int d2 = HashUtils.mixBoolean(d, 31, this.startWithFavorites);
        MapCamera initialCamera = this.initialCamera;
        return this.mapLayer.hashCode() + ((d2 + (initialCamera == null ? 0 : initialCamera.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder selectedPlace = new StringBuilder("MapUiState(selectedPlace=");
        selectedPlace.append(this.selectedPlace);
        selectedPlace.append(", selectedLaunchSite=");
        selectedPlace.append(this.selectedLaunchSite);
        selectedPlace.append(", favoritePlaces=");
        HashUtils.appendListPair(selectedPlace, this.favoritePlaces, ", launchSites=", this.launchSites, ", showLaunchSites=");
        selectedPlace.append(this.showLaunchSites);
        selectedPlace.append(", startWithFavorites=");
        selectedPlace.append(this.startWithFavorites);
        selectedPlace.append(", initialCamera=");
        selectedPlace.append(this.initialCamera);
        selectedPlace.append(", mapLayer=");
        selectedPlace.append(this.mapLayer);
        selectedPlace.append(")");
        return selectedPlace.toString();
    }
}
