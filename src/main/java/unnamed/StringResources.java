package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** R8 holder of compose-ui's stringResource, under the name the launch-site sheet calls. */
public final class StringResources {
    private StringResources() {
    }

    public static String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getFormattedString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
