/*
 * Exposes the single Companion instance as a field that Java code can read.
 */
package unnamed;

/** Static holder of compose-ui's ComposeUiNode.Companion, which inline Layout touches before its setters. */
public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }
}
