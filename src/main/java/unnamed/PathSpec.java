/*
 * Holds the ordered items that a session reads through items().
 */
package unnamed;

import java.util.List;

/**
 * What a path session follows: its items in order.
 */
public final class PathSpec {
    public final List items;

    public PathSpec(List items) {
        this.items = items;
    }
}
