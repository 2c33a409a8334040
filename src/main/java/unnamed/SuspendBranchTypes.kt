/*
 * Supplies the small holders, listeners and callbacks that effect and gesture lambdas cast their
 * captures to. Listeners copy platform accessibility and touch-exploration callbacks into Compose
 * states, and DisposeCallback and DisposeWrapper undo registrations when an effect leaves
 * composition. GraphStep supplies navigation's start-destination walk and the tab options.
 * Registration and removal are paired: an entry added to a list, a listener or a layout callback
 * stays until the matching dispose kind runs.
 */
package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

// Mirrors of the library captures that SuspendBranchContinuation's lambdas use, each with only
// the members those lambdas read (of these, the app runs only the model picker, case 26, and the
// tab navigation options, case 27).

/** material3's accessibility-state listener: enabled state plus touch-exploration and services listeners. */
class AccessibilityStateListener(
    @JvmField val touchExplorationListener: TouchExplorationListener?,
    @JvmField val servicesListener: ServicesStateListener?
) : AccessibilityManager.AccessibilityStateChangeListener {
    /**
     * A Compose state, so readers recompose when the platform callback changes it; it stays false
     * until the first callback.
     */
    @JvmField val enabledState: MutableState<Boolean> = mutableStateOf(false)

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        enabledState.value = enabled
    }

    /**
     * Both checks query the enabled-service list anew on every call and return false when no
     * matching service is enabled. In readHighState, the capability bit is masked with "and"
     * before the comparison with 0.
     */
    companion object {
        /** A service that performs gestures (switch access) is on. */
        @JvmStatic
        fun readHighState(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                .any { it.capabilities and AccessibilityServiceInfo.CAPABILITY_CAN_PERFORM_GESTURES != 0 }

        /** A spoken-feedback service (voice access) is on. */
        @JvmStatic
        fun readInvertedState(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }
}

/** Touch-exploration listener keeping its state. */
class TouchExplorationListener : AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Like the accessibility listener's state, it starts false and changes only through the
     * callback below.
     */
    @JvmField val enabledState: MutableState<Boolean> = mutableStateOf(false)

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        enabledState.value = enabled
    }
}

/** Accessibility-services listener state (API 33). */
class ServicesStateListener {
    @JvmField val highState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val invertedState: MutableState<Boolean> = mutableStateOf(false)
}

/** The animation session whose job and waiting request case 2 clears. */
class AnimationSession {
    @JvmField var activeJob: Job? = null
}

class AnimationRequest {
    @JvmField var continuation: CancellableContinuation<Unit>? = null
}

/** Registry that case 3 registers an entry in while the effect lives. */
class EffectRegistry {
    /**
     * Duplicates are allowed, so an entry registered twice needs two removals; DisposeCallback
     * kind 2 removes one occurrence per dispose.
     */
    @JvmField val entries: MutableList<RegistryEntry> = ArrayList()

    fun register(entry: RegistryEntry) {
        entries.add(entry)
    }
}

class RegistryEntry

/** The onDispose bodies of the DisposableEffects; kind picks the body. */
class DisposeCallback(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        // Kinds other than 2, 4, 6 and 8 dispose nothing.
        when (kind) {
            // first is the registry and second the entry it holds.
            2 -> (first as EffectRegistry).entries.remove(second)
            4 -> {
                (first as ListenerState).listeners.remove(second)
                // Runs after the listener is removed; first is already smart-cast to ListenerState
                // by the cast on the line above.
                first.active.value = false
            }
            // Unregisters only the first observer equal to second.
            6 -> (first as ScopedStore).observers.unregister(second)
            // Removing an observer that was never added changes nothing, so second must be the one
            // that was registered.
            8 -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
            else -> Unit
        }
    }
}

/** onDispose wrapper of case 11; kind 8 detaches the layout listener. */
class DisposeWrapper(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        // Any other kind leaves the layout listener attached.
        if (kind == 8) (target as ViewListenerBinding).detach()
    }
}

/** onDispose {} with nothing to undo. */
class NoOpDisposer(private val kind: Int) : DisposableEffectResult {
    /**
     * Returns at once for every kind.
     */
    override fun dispose() = Unit
}

class TaskState
class TaskEvent

class CallbackOwner {
    @JvmField val registry: MutableList<RegisteredCallback> = ArrayList()
}

class RegisteredCallback

/** Pressed and focused states of an indication. */
class IndicatorState(@JvmField val pressedState: State<Boolean>, @JvmField val focusedState: State<Boolean>)

/** Where a drag delta goes: kind 0 a slider, otherwise a FloatConsumer. */
class FlingDispatcher(@JvmField val kind: Int, @JvmField val target: Any)

class DraggableNode(@JvmField val reverseDirection: Boolean, @JvmField val orientation: Orientation)

/** A packed Offset. */
class VelocityValue(@JvmField val packed: Long)

class DragConfig

object DragDefaults {
    @JvmField val DEFAULT = DragConfig()
}

class SliderState(@JvmField val target: MutableState<Float>, private val range: ClosedFloatingPointRange<Float>) {
    /**
     * Returns the clamped sum without writing it back to target. With range 0..1, value 0.9 and
     * delta 0.3, it yields 1.0.
     */
    fun coerceValue(delta: Float): Float = (target.value + delta).coerceIn(range)
}

object StateUpdater {
    /**
     * Throws ClassCastException when state is not a MutableState; the value's own type is not
     * checked here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun apply(state: Any?, value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

fun interface FloatConsumer {
    fun accept(value: Float)
}

/** The exposed dropdown's expanded state and its toggle. */
class ProgressHolder(@JvmField val expanded: MutableState<Boolean>)

class WindowProvider

/** Case 10's onClick: toggles the menu. */
class ProgressAction(private val progress: ProgressHolder, private val windowProvider: WindowProvider) : () -> Boolean {
    override fun invoke(): Boolean {
        // Flips the shared expanded state, so a second click closes what the first opened; true is
        // always returned.
        progress.expanded.value = !progress.expanded.value
        return true
    }
}

/** Case 25's onClick: runs the action. */
class ActionInvoker(private val kind: Int, private val action: () -> Any?) : () -> Boolean {
    /**
     * The action's result is dropped and true is always returned.
     */
    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}

/** Global-layout listener on a view, calling back on each layout until detached. */
class ViewListenerBinding(private val view: View, private val callback: () -> Any?) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Registration happens in the constructor, so every binding listens from creation until detach
     * runs; DisposeWrapper kind 8 calls it.
     */
    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // Fires on every global layout pass of the view tree, so the callback may run many times.
        callback.invoke()
    }

    fun detach() {
        // Removes this same instance, the one added in init.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

class EntryParent
class EntryOptions
class NamedEntry(@JvmField val key: String, @JvmField val parent: EntryParent, @JvmField val options: EntryOptions)

class HandlerOwner(@JvmField val handler: Handler)

class ListenerState {
    @JvmField val listeners: MutableList<StateListener> = ArrayList()
    @JvmField val active: MutableState<Boolean> = mutableStateOf(false)
}

class StateListener
class EffectSource
class EffectTarget
class StoreFactory
class EffectCallback

/** A store built from restored values, with its observers. */
class ScopedStore(@JvmField val owner: Any?, @JvmField val values: Map<*, *>, @JvmField val factory: StoreFactory) {
    @JvmField val observers = Observers()

    class Observers {
        // Kept in insertion order; register does not check for duplicates.
        private val items = ArrayList<Any?>()

        fun register(observer: Any?) {
            items.add(observer)
        }

        fun unregister(observer: Any?) {
            // Removes only the first equal observer; an observer that is not present is ignored.
            items.remove(observer)
        }
    }
}

/** The sheet's drag state: offset of its anchored state. */
class HeaderState(@JvmField val metrics: Metrics) {
    class Metrics(@JvmField val offset: Float?)
}

fun interface LazyValue {
    fun get(): Any?
}

/**
 * GraphStep picks its body by kind: 0 the start destination of a graph (generateSequence step),
 * 1 the tab navigation's animations (none), 2 its popUpTo options (save state, not inclusive).
 */
class GraphStep(private val kind: Int) : ChartDrawable {
    /**
     * Kind 0 returns null for anything that is not a NavGraph, which ends a generateSequence walk
     * at the first plain destination: a graph, then its nested start graph, then that graph's
     * start destination, and there it stops.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as? NavGraph)?.let { it.findNode(it.startDestinationId) }
        1 -> {
            (value as AnimBuilder).enter = 0
            // Zero enter and exit animation ids leave the tab switch without animation resources.
            value.exit = 0
            Unit
        }
        else -> {
            (value as PopUpToBuilder).inclusive = false
            // Popping saves the state of the popped entries and leaves the popUpTo destination
            // itself on the stack.
            value.saveState = true
            Unit
        }
    }
}
