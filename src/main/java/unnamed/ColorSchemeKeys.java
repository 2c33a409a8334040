/*
 * Copies material3's radio button tokens into constants that Java can read, once at class load.
 * There are four colour roles, covering selected and unselected in both the enabled and disabled
 * states. INDICATOR_SIZE is a plain number and is not read from the tokens.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.RadioButtonTokens;

/** Static holder of material3's RadioButtonTokens: the radio button's colour roles and icon size. */
public final class ColorSchemeKeys {
    public static final ColorSchemeKeyTokens SELECTED = RadioButtonTokens.INSTANCE.getSelectedIconColor();
    public static final ColorSchemeKeyTokens UNSELECTED = RadioButtonTokens.INSTANCE.getUnselectedIconColor();
    public static final ColorSchemeKeyTokens DISABLED_SELECTED = RadioButtonTokens.INSTANCE.getDisabledSelectedIconColor();
    public static final ColorSchemeKeyTokens DISABLED_UNSELECTED = RadioButtonTokens.INSTANCE.getDisabledUnselectedIconColor();
    // RadioButtonTokens.IconSize, in dp
    public static final float INDICATOR_SIZE = 20.0F;

    private ColorSchemeKeys() {
    }
}
