package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The app's members of the R8 grab bag UiUtils, under the name their callers use: the forecast's
 * retry button. UiUtils.java, which stays out of the build, keeps the library members.
 */
final class UiUtils {
    private UiUtils() {
    }

    /** material3's TextButton; R8 left one of its five defaulted parameters out of the call. */
    static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, defaults);
    }
}
