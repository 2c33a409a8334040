/*
 * Lets Compose run mapOverlay again when its scope is invalidated. The object keeps every argument
 * of the original call, and invoke calls mapOverlay with them again, taking the composer from its
 * first argument. The second argument is not read, and both kinds take the same path.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.compose.camera.CameraState;

/**
 * Restart of LaunchSiteMapLayers.mapOverlay, from its early (inspection mode, kind 0) or its
 * normal end (kind 1): calls it again with the same arguments.
 */
public final class OverlayUpdate implements Function2 {
    public final CameraState cameraState;
    public final MapData mapData;
    public final List favorites;
    public final Function1 onFavoriteClick;
    public final Function1 onPointPicked;
    public final AtomicBoolean selectionSettled;
    public final int changed;
    public final int kind;

    public OverlayUpdate(CameraState cameraState, MapData mapData, List favorites, Function1 onFavoriteClick,
            Function1 onPointPicked, AtomicBoolean selectionSettled, int changed, int kind) {
        this.cameraState = cameraState;
        this.mapData = mapData;
        this.favorites = favorites;
        this.onFavoriteClick = onFavoriteClick;
        this.onPointPicked = onPointPicked;
        this.selectionSettled = selectionSettled;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // ORs the lowest bit into the saved changed flags, as Compose's restart lambdas do, and
        // passes the result through updateChangedFlags before making the call.
        LaunchSiteMapLayers.mapOverlay(this.cameraState, this.mapData, this.favorites, this.onFavoriteClick,
                this.onPointPicked, this.selectionSettled, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
