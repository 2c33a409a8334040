/*
 * Both default scrims are read once from EdgeToEdge when the class loads.
 */
package unnamed;

import androidx.activity.EdgeToEdge;

/**
 * The default navigation-bar scrims and the edge-to-edge strategy, chosen once per process.
 */
public final class EdgeToEdgeSupport {
    public static final int defaultLightScrim = EdgeToEdge.getDefaultLightScrim();
    public static final int defaultDarkScrim = EdgeToEdge.getDefaultDarkScrim();
    /**
     * impl is a mutable static and stays null until some code assigns it.
     */
    public static EdgeToEdgeImpl impl;

    private EdgeToEdgeSupport() {
    }
}
