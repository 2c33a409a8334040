// Stand-in for MapLibre Native's attribution dialog (its sources come from the native style): a
// click listener for the attribution button; the stand-in style has no attributions to list.
package org.maplibre.android.maps;

import android.content.Context;
import android.view.View;

public class AttributionDialogManager implements View.OnClickListener {
    private final Context context;
    private final MapLibreMap map;

    public AttributionDialogManager(Context context, MapLibreMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Does nothing, where MapLibre's shows a dialog listing the attributions.
     */
    @Override
    public void onClick(View view) {
    }
}
