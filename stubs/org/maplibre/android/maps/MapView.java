// Stand-in for MapLibre Native's MapView (its native renderer cannot load here): the view the
// map composable places in the view tree, found there by the app.
package org.maplibre.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }
}
