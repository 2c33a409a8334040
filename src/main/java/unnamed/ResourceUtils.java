/*
 * Looks up Android string resources during composition through compose-ui's stringResource, always
 * passing zero as the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Static holder of compose-ui's stringResource. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        // args fill the resource's format placeholders in order, so a resource "%1$d km" with args
        // {5} gives "5 km".
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
