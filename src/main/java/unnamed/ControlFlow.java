/*
 * A visitor returns one of these to continue, skip a node's subtree, or stop the walk.
 */
package unnamed;

/** compose-ui's TraverseDescendantsAction: what a descendant visitor asks for next. */
public enum ControlFlow {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
