/*
 * Forwards resource lookups to ResourceUtils with the current composer, plainly for getString and
 * with format arguments for getFormattedString.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** Static holder of compose-ui's stringResource under the name the launch-site sheet calls: ResourceUtils' members. */
public final class StringResources {
    private StringResources() {
    }

    public static String getString(int id, Composer composer) {
        return ResourceUtils.stringResource(id, composer);
    }

    public static String getFormattedString(int id, Object[] args, Composer composer) {
        return ResourceUtils.formattedStringResource(id, args, composer);
    }
}
