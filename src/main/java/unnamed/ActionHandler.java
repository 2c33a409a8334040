/*
 * Defines one abstract callback, handle, that receives a single ListNode.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void handle(ListNode node);
}
