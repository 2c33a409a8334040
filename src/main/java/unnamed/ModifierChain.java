/*
 * Holds both ends of one layout node's modifier node list.
 */
package unnamed;

/** Mirrors compose-ui's NodeChain: the modifier nodes of one layout node, head to tail. */
public class ModifierChain {
    public ModifierNode head;
    public ModifierNode tail;
}
