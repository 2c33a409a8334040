/*
 * Reads compose-ui's node factory and setter functions once at class load, so Java code that
 * builds layout nodes can call them as plain function objects. nodeConstructor makes the node, and
 * each Function2 sets one property on it. applyDefaults accepts any node, does nothing and returns
 * Unit.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Static holder of compose-ui's ComposeUiNode.Companion: the layout node's constructor and setters. */
public final class ComposeUi {
    public static final Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalValues = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    // The deactivated-node check older Compose ran on each node; this Compose has none.
    public static final Function1 applyDefaults = node -> Unit.INSTANCE;

    private ComposeUi() {
    }
}
