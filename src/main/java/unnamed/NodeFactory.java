package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The layout node's constructor (ComposeUiNode.Constructor) as inline Layout hands it to createNode. */
public interface NodeFactory extends Function0<ComposeUiNode> {
}
