/*
 * Implementers return the key that a traversal looks nodes up by.
 */
package unnamed;

/** Mirrors compose-ui's TraversableNode: a node found by its traverse key. */
public interface KeyedNode {
    Object traverseKey();
}
