/*
 * Both lists start empty. Because they are final, they stay the same objects for every handler
 * that shares this registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * The gestures manager that BaseTouchHandler instances share (MapLibre's AndroidGesturesManager):
 * the groups of pointer ids that move together and the registered handlers.
 */
public class PointerRegistry {
    public final ArrayList<Set<Integer>> idGroups = new ArrayList<>();
    public final ArrayList<BaseTouchHandler> handlers = new ArrayList<>();
}
