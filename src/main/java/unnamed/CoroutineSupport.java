/*
 * Static entry points for three things: a suspend call with a time limit, serialization's
 * missing-field error, and the map's GeoJSON strings for places and launch sites. Each method
 * passes its arguments unchanged to the library function or the GeoJSON helper.
 */
package unnamed;

import com.sydafen.model.SavedPlace;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Static holder. Here: kotlinx.coroutines' withTimeoutOrNull(timeMillis, block), whose frame is
 * SuspendingContinuation, and kotlinx.serialization's throwMissingFieldException.
 */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /**
     * Runs block within timeMillis. It returns null on timeout and the block's result otherwise;
     * while still waiting it returns COROUTINE_SUSPENDED, which the calling frame must pass up.
     */
    public static Object resume(long timeMillis, Function2 block, Continuation continuation) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, block, continuation);
    }

    // kotlinx.serialization.internal.throwMissingFieldException
    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        // Always throws. seen has one bit per field read and goldenMask one bit per required
        // field; goldenMask 0b101 with seen 0b001 reports the field at index 2 as missing.
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    // kotlinx.serialization.internal.throwMissingFieldException
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        // Same call as throwMissingField, under the library's own name.
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    // The selected point as a GeoJSON Feature (the map's selected-point source)
    public static String toFeature(SavedPlace place) {
        // Builds the feature object first, then turns it into a string with toString; the
        // collection helpers below already return strings.
        return LaunchSiteGeoJsonKt.placeFeature(place).toString();
    }

    // Saved places as a GeoJSON FeatureCollection of points with their id and name
    public static String toFeatureCollection(List places) {
        return LaunchSiteGeoJsonKt.placesFeatureCollection(places);
    }

    // Launch sites as a GeoJSON FeatureCollection of points with their id and name
    public static String launchSitesToFeatureCollection(List sites) {
        return LaunchSiteGeoJsonKt.sitesFeatureCollection(sites);
    }
}
