/*
 * items() returns the spec's own list; cancelled starts false and is set from outside.
 */
package unnamed;

import java.util.List;

/**
 * A running path session over a path spec's ordered items; cancelled when replaced.
 */
public final class PathSession {
    public final PathSpec spec;
    public boolean cancelled;

    public PathSession(PathSpec spec) {
        this.spec = spec;
    }

    public List items() {
        return spec.items;
    }
}
