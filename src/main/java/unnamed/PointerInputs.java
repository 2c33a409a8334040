/*
 * Builds one event with no changes when the class is initialised, and every user shares that
 * instance.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;

import kotlin.collections.CollectionsKt;

/** Static holder of compose-ui's empty pointer event, which pointerInput's node starts from. */
public final class PointerInputs {
    public static final PointerEvent EMPTY_EVENT = new PointerEvent(CollectionsKt.emptyList());

    private PointerInputs() {
    }
}
