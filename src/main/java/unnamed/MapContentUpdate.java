/*
 * The instance is the two-argument function a recompose scope calls with a Composer and an int.
 * All fourteen captured values are final. Each rerun passes exactly what the first call received,
 * apart from the adjusted flags, and the second invoke argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.compose.camera.CameraState;

/**
 * Restart of LaunchSiteMapLayers.mapContent: calls it again with the same arguments.
 */
public final class MapContentUpdate implements Function2 {
    public final MapLayer mapLayer;
    public final boolean showLaunchSites;
    public final CameraState cameraState;
    public final MapData mapData;
    public final Function1 onMapLoadFailed;
    public final Computation onMapLoadFinished;
    public final Function2 onLaunchSiteClick;
    public final Function1 onFavoriteClick;
    public final Function1 onPointPicked;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * mapContent has more parameters than one changed word can describe, so changed1 and changed2
     * carry the two words of Compose's changed flags.
     */
    public final int changed1;
    public final int changed2;
    /**
     * defaults is the bit mask of parameters the first call left at their defaults. It is passed
     * back unchanged, so the same parameters take their defaults again.
     */
    public final int defaults;

    public MapContentUpdate(MapLayer mapLayer, boolean showLaunchSites, CameraState cameraState, MapData mapData,
            Function1 onMapLoadFailed, Computation onMapLoadFinished, Function2 onLaunchSiteClick, Function1 onFavoriteClick,
            Function1 onPointPicked, Modifier modifier, Function2 content, int changed1, int changed2, int defaults) {
        this.mapLayer = mapLayer;
        this.showLaunchSites = showLaunchSites;
        this.cameraState = cameraState;
        this.mapData = mapData;
        this.onMapLoadFailed = onMapLoadFailed;
        this.onMapLoadFinished = onMapLoadFinished;
        this.onLaunchSiteClick = onLaunchSiteClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onPointPicked = onPointPicked;
        this.modifier = modifier;
        this.content = content;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only changed1 gets bit 0 set; in Compose's changed-flags layout that bit forces the body
        // to run instead of skipping. Both words pass through updateChangedFlags before reuse,
        // since they are replayed outside the original caller.
        LaunchSiteMapLayers.mapContent(this.mapLayer, this.showLaunchSites, this.cameraState, this.mapData,
                this.onMapLoadFailed, this.onMapLoadFinished, this.onLaunchSiteClick, this.onFavoriteClick,
                this.onPointPicked, this.modifier, this.content, Composer.of(obj),
                RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
