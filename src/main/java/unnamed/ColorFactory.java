/*
 * Static entry points that Java callers use in place of Kotlin and Compose calls. The colour
 * members take and return packed Longs. color packs an ARGB Long into Compose's form, and fromLong
 * and fromArgb go through color, so all three give the same result. lerp and toArgb pass to
 * ColorAlpha, which rebuilds the Color from the Long. The two serializer fields point to the same
 * array, read once at class initialisation.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import com.sydafen.model.ForecastModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Static holder of stdlib functions, Compose colour helpers and other statics: its stdlib
 * members (Intrinsics.areEqual, the coroutine intrinsic intercepted), kotlinx.serialization's
 * EMPTY_SERIALIZER_ARRAY, Compose's Color(argb), colour lerp and toArgb, SubcomposeLayout,
 * maplibre-compose's image and the app's newest model run.
 */
public final class ColorFactory {
    // kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private ColorFactory() {
    }

    // Intrinsics.areEqual
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // The app's newest published model run at a time (SnapshotValidator.latestRunMillis)
    public static long adjustTimestamp(long nowMillis, ForecastModel model) {
        // nowMillis and model reach SnapshotValidator's single instance unaltered, and its answer
        // is returned as it is, so any alignment to model run times happens there.
        return SnapshotValidator.INSTANCE.latestRunMillis(nowMillis, model);
    }

    // Intrinsics.areEqual
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // kotlin.coroutines.intrinsics.intercepted
    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    // androidx.compose.ui.graphics.Color(long argb), the packed colour
    public static long color(long argb) {
        // The ARGB value sits in the low 32 bits of the Long with alpha in the highest byte, as
        // callers write it. The return is Compose's packed form, which is not that same number.
        return ColorKt.Color(argb);
    }

    // lerp(Color, Color, fraction) of packed colours
    public static long lerp(long start, long stop, float fraction) {
        return ColorAlpha.lerp(start, stop, fraction);
    }

    // Color.toArgb() of a packed colour
    public static int toArgb(long color) {
        return ColorAlpha.toArgb(color);
    }

    // androidx.compose.ui.graphics.Color(long argb), under its callers' other names
    public static long fromLong(long argb) {
        return color(argb);
    }

    public static long fromArgb(long argb) {
        return color(argb);
    }

    // maplibre-compose image(painter, size): an icon image of the painter at a packed DpSize
    public static org.maplibre.compose.expressions.ast.PainterLiteral sizedImage(androidx.compose.ui.graphics.painter.Painter painter, long size, int defaults) {
        // size is a DpSize packed into a Long, of the kind that ComposableLambdas.sizeOf returns.
        return org.maplibre.compose.expressions.ast.PainterLiteral.of(painter, size);
    }

    /** SubcomposeLayout(state, modifier, measurePolicy). */
    public static void render(androidx.compose.ui.layout.SubcomposeLayoutState state, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function2 measurePolicy, androidx.compose.runtime.Composer composer, int changed) {
        // The trailing 0 tells SubcomposeLayout that no parameter falls back to its default;
        // changed passes the caller's changed flags through.
        androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeLayout(state, modifier, measurePolicy, composer, changed, 0);
    }
}
