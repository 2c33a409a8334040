/*
 * Exposes the on-click semantics key as a static field, read once when the class initializes, so
 * Java code can set or look up a node's click action without going through
 * SemanticsActions.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function0;

/** Static holder of SemanticsActions keys. */
public final class SemanticsActionKeys {
    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> ON_CLICK = SemanticsActions.INSTANCE.getOnClick();

    private SemanticsActionKeys() {
    }
}
