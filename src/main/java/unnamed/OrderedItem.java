/*
 * key() tells the items of a session's ordered list apart.
 */
package unnamed;

/**
 * An item of a path session, known by its key.
 */
public interface OrderedItem {
    Object key();
}
