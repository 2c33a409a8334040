/*
 * Stores the geoJson, labels and changed flags of one mapLayers call. When invoked with a
 * Composer, it replays that call and ignores the second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of LaunchSiteMapLayers.mapLayers (merged lambda, kind 15): calls it again with the same
 * arguments.
 */
public final class MarkersUpdate implements Function2 {
    public final int changed;
    public final int kind;
    public final LaunchSiteGeoJson geoJson;
    public final List labels;

    public MarkersUpdate(int changed, int kind, LaunchSiteGeoJson geoJson, List labels) {
        this.changed = changed;
        this.kind = kind;
        this.geoJson = geoJson;
        this.labels = labels;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bit 0 is set on the flags so the rerun recomposes instead of skipping. A non-Composer
        // first argument throws ClassCastException.
        LaunchSiteMapLayers.mapLayers(this.geoJson, this.labels, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
