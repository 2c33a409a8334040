/*
 * A node subclass whose delegate field points at the node that work is passed to; it stays null
 * until assigned.
 */
package unnamed;

/** Mirrors compose-ui's DelegatingNode: a node that hands its work to a chain of delegates. */
public class DelegatingModifierNode extends ModifierNode {
    public ModifierNode delegate;
}
