/*
 * A node's node field starts out pointing at the object itself, and child and parent link it to
 * its neighbours.
 */
package unnamed;

/**
 * Mirrors compose-ui's Modifier.Node as the focus search and traversal walk it (only the fields
 * they read).
 */
public class ModifierNode {
    public ModifierNode node = this;
    public boolean isAttached;
    public ModifierNode child;
    public ModifierNode parent;
    public int kindSet;
    public int aggregateChildKindSet;
    public LayoutNodeWrapper layoutNode;
}
