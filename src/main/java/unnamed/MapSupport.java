package unnamed;

import kotlin.collections.MapsKt;

/**
 * R8 holder of kotlin.collections.MapsKt: mapCapacity.
 */
public final class MapSupport {
    private MapSupport() {
    }

    // mapCapacity
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
