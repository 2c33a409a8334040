package unnamed;

/**
 * Shape of compose-ui's Modifier.Node as the first commit's focus search and traversal walk it
 * (library internals no job reaches: only the fields they read).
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
