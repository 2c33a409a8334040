/*
 * Forwards to Compose's TextStyle resolveDefaults, which fills the style's unset attributes and
 * resolves its direction for the given layout direction.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;

/** Static holder of compose-ui-text's TextStyleKt. */
public final class TextStyles {
    private TextStyles() {
    }

    // resolveDefaults
    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection direction) {
        return TextStyleKt.resolveDefaults(style, direction);
    }
}
