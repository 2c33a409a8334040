/*
 * Holds the inputs of the map content for Compose, which calls it with a composer and changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The map's content (merged lambda, kind 2): the launch-site and favourite layers from the
 * remembered GeoJSON with the favourites' labels, then the caller's own map content.
 */
public final class PointsLambda implements Function2 {
    public final MapLayer mapLayer;
    public final LaunchSiteGeoJson geoJson;
    public final MapData mapData;
    public final Function2 content;
    public final int kind;

    public PointsLambda(MapLayer mapLayer, LaunchSiteGeoJson geoJson, MapData mapData, Function2 content, int kind) {
        this.mapLayer = mapLayer;
        this.geoJson = geoJson;
        this.mapData = mapData;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // shouldExecute is given whether the two low bits of the changed flags differ from 2, and
        // the lowest bit. When it declines, skipToGroupEnd keeps what was composed before.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            // The layers are emitted before the caller's content, and each gets changed flags of
            // 0.
            LaunchSiteMapLayers.mapLayers(this.geoJson, this.mapData.favoriteLabels, composer, 0);
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
