/*
 * Common base for touch handlers that share one PointerRegistry, with subclasses supplying
 * onTouchEvent. isBlocked reports, from the registry's pointer-id groups and its ActiveTouchGroup
 * handlers, whether a pointer counts as blocked for this handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Set;

public abstract class BaseTouchHandler {
    public boolean enabled = true;
    public final Context context;
    public final WindowManager windowManager;
    public final PointerRegistry registry;
    public MotionEvent downEvent;
    public MotionEvent moveEvent;
    public long downTime;
    public Object target;

    public abstract boolean onTouchEvent(MotionEvent event);

    public BaseTouchHandler(Context context, PointerRegistry registry) {
        this.context = context;
        // Only an Activity context supplies a WindowManager; any other context leaves
        // windowManager null.
        if (context instanceof Activity) {
            this.windowManager = (WindowManager) context.getSystemService("window");
        } else {
            this.windowManager = null;
        }
        this.registry = registry;
    }

    /**
     * Without a target, or while disabled, nothing is blocked. Otherwise a pointer is unblocked if
     * any id in a group containing it belongs to an active ActiveTouchGroup, and blocked in every
     * other case, including when no group contains it. For example, groups [{1, 2}], pointer 1 and
     * an active group holding 2 give false.
     */
    public boolean isBlocked(int pointerId) {
        if (this.target != null && this.enabled) {
            PointerRegistry registry = this.registry;
            ArrayList<Set<Integer>> idGroups = registry.idGroups;
            for (Set<Integer> group : idGroups) {
                if (group.contains(Integer.valueOf(pointerId))) {
                    for (Integer integer : group) {
                        int pid = integer.intValue();
                        ArrayList<BaseTouchHandler> handlers = registry.handlers;
                        for (BaseTouchHandler obj : handlers) {
                            if (obj instanceof ActiveTouchGroup) {
                                ActiveTouchGroup touchGroup = (ActiveTouchGroup) obj;
                                if (touchGroup.pointerIds.contains(Integer.valueOf(pid))
                                        && touchGroup.active) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
