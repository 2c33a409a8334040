package unnamed;

import com.sydafen.model.SavedPlace;

/**
 * R8-merged lambda; kind 6 is the forecast mini-map's GeoJSON Point feature of a favourite (its
 * name escaped as in ComposeLambda case 6's selected point).
 */
public final class Formatter implements ChartDrawable {
    private final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SavedPlace place = (SavedPlace) value;
        return "{\"type\": \"Feature\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [" + place.getLongitude() + ", " + place.getLatitude()
                + "]}, \"properties\": {\"name\": \"" + StringUtils.escape(StringUtils.escape(place.getName(), "\\", "\\\\"), "\"", "\\\"") + "\"}}";
    }
}
