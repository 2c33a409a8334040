/*
 * Reads ComposeUiNode.Companion's constructor and setter functions once, when the class is
 * initialised, and keeps them as constants for building layout nodes. Each setter takes the node
 * first and the value second. constructor wraps the companion's constructor function in a method
 * reference so that it fits NodeFactory, and each call runs that function again.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Static holder of ComposeUiNode.Companion's constructor and setters, as inline Layout uses them. */
public final class NodeSetters {
    public static final NodeFactory constructor = ComposeUiNode.Companion.getConstructor()::invoke;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
    /** The node check run on reuse; this Compose version's Layout has none, so it does nothing. */
    public static final Function1<ComposeUiNode, Unit> onReuse = node -> Unit.INSTANCE;

    private NodeSetters() {
    }
}
