/*
 * A single LayoutParams asking for wrap-content width and height, created once at class load and
 * shared by every caller.
 */
package unnamed;

import android.view.ViewGroup;

/** The layout parameters an activity's Compose content is set with. */
public final class ComposeDefaults {
    public static final ViewGroup.LayoutParams CONTENT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ComposeDefaults() {
    }
}
