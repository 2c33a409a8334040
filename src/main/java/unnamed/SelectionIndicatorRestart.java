/*
 * Captures the arguments of one selectionIndicator call. When the runtime invokes it with a
 * composer, it calls selectionIndicator again with those same arguments, so the group can be
 * recomposed on its own. Fields are final, so every restart uses exactly the values of the
 * original call.
 */
package unnamed;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of CurveUtils.selectionIndicator: runs it again with the same arguments. */
public final class SelectionIndicatorRestart implements Function2 {
    public final boolean selected;
    public final Modifier modifier;
    public final boolean enabled;
    public final RadioButtonColors colors;
    public final int changedFlags;

    public SelectionIndicatorRestart(boolean selected, Modifier modifier, boolean enabled, RadioButtonColors colors, int changedFlags) {
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        CurveUtils.selectionIndicator(selected, modifier, enabled, colors, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
