/*
 * A plain mutable tree node: every field is public and unset after construction except children,
 * which starts as an empty list.
 */
package unnamed;

/** Mirrors compose-ui's LayoutNode as the walks read it: its node chain, parent and children. */
public class LayoutNodeWrapper {
    public ModifierChain nodes;
    public LayoutNodeWrapper parent;
    public final java.util.List<LayoutNodeWrapper> children = new java.util.ArrayList<>();
    public Object owner;

    public LayoutNodeWrapper parentWrapper() {
        return parent;
    }
}
