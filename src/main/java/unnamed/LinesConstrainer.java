/*
 * A value holder whose four inputs are final and set once in the constructor, so an instance never
 * changes; only the static last field is reassigned, and it is one slot shared by every caller in
 * the process.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Mirrors compose-foundation's MinLinesConstrainer as CurveUtils.obtainLinesConstrainer caches it:
 * the inputs it is keyed by, and the shared last instance.
 */
public final class LinesConstrainer {
    public static LinesConstrainer last;
    public final LayoutDirection layoutDirection;
    public final TextStyle resolvedStyle;
    public final FixedDensity density;
    public final FontFamily.Resolver fontResolver;

    public LinesConstrainer(LayoutDirection layoutDirection, TextStyle resolvedStyle, FixedDensity density,
            FontFamily.Resolver fontResolver) {
        this.layoutDirection = layoutDirection;
        this.resolvedStyle = resolvedStyle;
        this.density = density;
        this.fontResolver = fontResolver;
    }
}
