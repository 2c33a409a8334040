/*
 * Holds the pointers that a multi-pointer gesture tracks, together with its in-progress flag, on
 * top of BaseTouchHandler.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * A touch handler that follows several pointers (MapLibre's ProgressiveGesture): its pointer ids
 * and whether it is in progress.
 */
public abstract class ActiveTouchGroup extends BaseTouchHandler {
    /**
     * Held in a HashSet, so adding the same pointer id twice keeps it only once.
     */
    public final Set<Integer> pointerIds = new HashSet<>();
    public boolean active;

    public ActiveTouchGroup(Context context, PointerRegistry registry) {
        super(context, registry);
    }
}
