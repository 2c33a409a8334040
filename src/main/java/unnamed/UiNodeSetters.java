/*
 * Exposes the layout-node constructor and setters as static fields for Java composables. Each
 * field is taken once from the matching NodeSetters field when this class initialises. Each setter
 * takes the node first and the value second, which is the Function2 shape that Updater.set in this
 * package accepts as its block.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Static holder of ComposeUiNode.Companion's constructor and setters, under the names ForecastChartContent reads (NodeSetters' values). */
public final class UiNodeSetters {
    public static final NodeFactory constructor = NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = NodeSetters.setLocalMap;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = NodeSetters.setKeyHash;
    /**
     * onAttach takes its value from NodeSetters.onReuse and takes only the node, the block shape
     * that Updater.applyReuse accepts.
     */
    public static final Function1<ComposeUiNode, Unit> onAttach = NodeSetters.onReuse;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = NodeSetters.setModifier;

    private UiNodeSetters() {
    }
}
