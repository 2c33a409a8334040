/*
 * Turns one SavedPlace into a GeoJSON feature string by concatenation; a value that is not a
 * SavedPlace makes the cast throw ClassCastException.
 */
package unnamed;

import com.sydafen.model.SavedPlace;

/**
 * A favourite as the forecast mini-map's GeoJSON Point feature, its name escaped as in
 * ComposeLambda case 6's selected point.
 */
public final class FavoriteFeatureJson implements ChartDrawable {
    private final int kind;

    public FavoriteFeatureJson(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SavedPlace place = (SavedPlace) value;
        // Coordinates go longitude first, as GeoJSON requires. Backslashes are doubled before
        // quotes are escaped, so the added escapes are not doubled again: a name a"b becomes a\"b.
        return "{\"type\": \"Feature\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [" + place.getLongitude() + ", " + place.getLatitude()
                + "]}, \"properties\": {\"name\": \"" + StringUtils.escape(StringUtils.escape(place.getName(), "\\", "\\\\"), "\"", "\\\"") + "\"}}";
    }
}
