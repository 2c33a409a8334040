/*
 * Single callable that holds two captured objects and a numeric tag, and on invoke runs one of 30
 * branches chosen by that tag. The branches cover mutex and handler cleanup on completion,
 * accessibility and lifecycle observer wiring, drawing overlays, drag velocity dispatch, semantics
 * setup, database DAO calls, navigation pop-up rules and disposable-effect registration. Each
 * branch casts the captures and the single argument to the types it expects, so the tag and
 * captures must match or the call fails with ClassCastException. Most branches return Unit, effect
 * branches return a disposer, and the rest return what they build or what the DAO call returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.sqlite.SQLiteConnection;

import com.sydafen.data.local.CachedForecastEntity;
import com.sydafen.data.local.ForecastCacheDao_Impl;
import com.sydafen.data.local.LaunchSiteBoundsCacheEntity;
import com.sydafen.data.local.LaunchSiteCacheDao_Impl;
import com.sydafen.model.ForecastModel;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class SuspendBranchContinuation implements ChartDrawable {
    /**
     * Any value outside 0 to 28, negatives included, runs the final navigation-owner branch.
     */
    public final int stateId;
    public final Object capturedA;
    public final Object capturedB;

    /**
     * The caller must pair stateId with captures of the types that branch casts to; nothing is
     * checked until invoke.
     */
    public SuspendBranchContinuation(int stateId, Object capturedA, Object capturedB) {
        this.stateId = stateId;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    // stateId selects which captured lambda body runs
    @Override
    public final Object invoke(Object result) {
        int stateId = this.stateId;
        // Stays null; it is returned only from branch 27's exit for an unset graph.
        Unit unit = null;
        Unit unitValue = Unit.INSTANCE;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (stateId) {
            // Completion handler: releases the mutex held under owner capturedB whatever the
            // throwable, so a failed or cancelled holder does not keep it locked; kotlinx throws
            // IllegalStateException if another owner holds the lock.
            case 0:
                Mutex collector = (Mutex) capturedA;
                Throwable error = (Throwable) result;
                collector.unlock(capturedB);
                return unitValue;
            case 1:
                AccessibilityStateListener stateListener = (AccessibilityStateListener) capturedA;
                AccessibilityManager manager = (AccessibilityManager) capturedB;
                // Only ON_RESUME wires the listeners; every other lifecycle event leaves the state
                // untouched.
                if ((Lifecycle.Event) result == Lifecycle.Event.ON_RESUME) {
                    // Each current value is stored before its listener is added, so the state is
                    // right even if no change event follows.
                    boolean isEnabled = manager.isEnabled();
                    stateListener.enabledState.setValue(Boolean.valueOf(isEnabled));
                    manager.addAccessibilityStateChangeListener(stateListener);
                    TouchExplorationListener touchListener = stateListener.touchExplorationListener;
                    if (touchListener != null) {
                        boolean isTouchExplorationEnabled = manager.isTouchExplorationEnabled();
                        touchListener.enabledState.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                        manager.addTouchExplorationStateChangeListener(touchListener);
                    }
                    // The services listener is read and registered only on API 33 or later, and
                    // only when it exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ServicesStateListener servicesListener = stateListener.servicesListener;
                        if (servicesListener != null) {
                            boolean isHigh = AccessibilityStateListener.readHighState(manager);
                            servicesListener.highState.setValue(Boolean.valueOf(isHigh));
                            boolean isInverted = AccessibilityStateListener.readInvertedState(manager);
                            servicesListener.invertedState.setValue(Boolean.valueOf(isInverted));
                            AccessibilityApi33.addServicesStateListener(manager, ListenerAdapters.asServicesListener(servicesListener));
                        }
                    }
                }
                return unitValue;
            // Completion handler: cancels and clears the session's active job, then resumes the
            // waiting continuation with Unit and clears it, so it cannot be resumed twice through
            // this request.
            case 2:
                AnimationSession session = (AnimationSession) capturedA;
                AnimationRequest request = (AnimationRequest) capturedB;
                Throwable cause = (Throwable) result;
                Job activeJob = session.activeJob;
                if (activeJob != null) {
                    activeJob.cancel((java.util.concurrent.CancellationException) null);
                }
                session.activeJob = null;
                CancellableContinuation continuation = request.continuation;
                if (continuation != null) {
                    continuation.resumeWith(unitValue);
                }
                request.continuation = null;
                return unitValue;
            // Effect start: registers the entry and returns a disposer of variant 2 that holds the
            // registry and the entry.
            case 3:
                EffectRegistry registry = (EffectRegistry) capturedA;
                RegistryEntry entry = (RegistryEntry) capturedB;
                DisposableEffectScope effectScope = (DisposableEffectScope) result;
                registry.register(entry);
                return new DisposeCallback(2, registry, entry);
            // Each event launches a new SuspendTask in the captured scope, carrying the event and
            // the shared task state.
            case 4:
                CoroutineScope taskScope = (CoroutineScope) capturedA;
                TaskState taskState = (TaskState) capturedB;
                TaskEvent taskEvent = (TaskEvent) result;
                CoroutineLauncher.launch(taskScope, null, null, new SuspendTask(taskEvent, taskState, null, 5), 3);
                return unitValue;
            // Draws the content first and the path with the brush after it, so the shape sits on
            // top.
            case 5:
                Path shapePath = (Path) capturedA;
                Brush brush = (Brush) capturedB;
                ContentDrawScope drawScope = (ContentDrawScope) result;
                drawScope.drawContent();
                DrawHelpers.drawPathShape(drawScope, shapePath, brush, 0.0f, null, 60);
                return unitValue;
            // Same as branch 5, but the path comes from the generic outline.
            case 6:
                Outline.Generic outlineHolder = (Outline.Generic) capturedA;
                Brush brush2 = (Brush) capturedB;
                ContentDrawScope drawScope2 = (ContentDrawScope) result;
                drawScope2.drawContent();
                DrawHelpers.drawPathShape(drawScope2, outlineHolder.getPath(), brush2, 0.0f, null, 60);
                return unitValue;
            // Completion handler: removes the registered callback from its owner's registry
            // whatever the throwable.
            case 7:
                CallbackOwner callbackOwner = (CallbackOwner) capturedA;
                RegisteredCallback registeredCallback = (RegisteredCallback) capturedB;
                Throwable error2 = (Throwable) result;
                callbackOwner.registry.remove(registeredCallback);
                return unitValue;
            // The content is always drawn; the brush rectangle is drawn over it only while the
            // indicator is pressed or focused.
            case 8:
                IndicatorState indicatorState = (IndicatorState) capturedA;
                Brush brush3 = (Brush) capturedB;
                ContentDrawScope drawScope3 = (ContentDrawScope) result;
                drawScope3.drawContent();
                if (((Boolean) indicatorState.pressedState.getValue()).booleanValue() || ((Boolean) indicatorState.focusedState.getValue()).booleanValue()) {
                    DrawHelpers.drawRectangle(drawScope3, brush3, 0L, 0L, 0.0f, null, 126);
                }
                return unitValue;
            // Turns a fling velocity into a scalar delta along the node's axis and hands it to the
            // dispatcher's target.
            case 9:
                FlingDispatcher dispatcher = (FlingDispatcher) capturedA;
                DraggableNode node = (DraggableNode) capturedB;
                long velocity = ((VelocityValue) result).packed;
                // The sign flips when reverseDirection is set; otherwise the velocity scales by 1.
                long scaled = node.reverseDirection ? OffsetMath.scale(-1.0f, velocity) : OffsetMath.scale(1.0f, velocity);
                // Example: with 3.0f packed in the high 32 bits and 4.0f in the low bits, a
                // vertical axis gives delta 4.0f and a horizontal one gives 3.0f.
                Orientation axis = node.orientation;
                DragConfig config = DragDefaults.DEFAULT;
                // take the component of the packed value along the drag axis
                float delta = Float.intBitsToFloat((int) (axis == Orientation.Vertical ? scaled & 0xFFFFFFFFL : scaled >> 32));
                // Kind 0 sends the delta through the slider's coerceValue before applying it; any
                // other kind passes the raw delta to a FloatConsumer.
                switch (dispatcher.kind) {
                    case 0:
                        SliderState sliderState = (SliderState) dispatcher.target;
                        StateUpdater.apply(sliderState.target, sliderState.coerceValue(delta));
                        break;
                    default:
                        ((FloatConsumer) dispatcher.target).accept(delta);
                        break;
                }
                return unitValue;
            // Sets the role and a click action that runs ProgressAction on the progress holder and
            // window provider.
            case 10:
                ProgressHolder progress = (ProgressHolder) capturedA;
                WindowProvider windowProvider = (WindowProvider) capturedB;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) result;
                SemanticsHelpers.setRole(semantics, 6);
                ProgressAction measureSpec = new ProgressAction(progress, windowProvider);
                semantics.set(SemanticsActionKeys.ON_CLICK, new AccessibilityAction(null, measureSpec));
                return unitValue;
            // Creates a listener binding for the root view and callback and returns it wrapped in
            // a disposer of variant 8.
            case 11:
                View rootView = (View) capturedA;
                Function0 scope = (Function0) capturedB;
                DisposableEffectScope effectScope2 = (DisposableEffectScope) result;
                ViewListenerBinding listener = new ViewListenerBinding(rootView, scope);
                return new DisposeWrapper(8, listener);
            // Same as branch 0: releases the mutex under owner capturedB on completion.
            case 12:
                Mutex collector3 = (Mutex) capturedA;
                Throwable error3 = (Throwable) result;
                collector3.unlock(capturedB);
                return unitValue;
            // Runs the cache query for the two captured keys on the connection passed in.
            case 13:
                return ForecastCacheDao_Impl.queryWithKeys((String) capturedA, (String) capturedB, (SQLiteConnection) result);
            // Inserts the captured forecast entity through the captured DAO using the given
            // connection.
            case 14:
                return ForecastCacheDao_Impl.insertForecast((ForecastCacheDao_Impl) capturedA, (CachedForecastEntity) capturedB, (SQLiteConnection) result);
            // Null-checks the key, then builds a named entry from it with the captured parent and
            // options.
            case 15:
                EntryParent entryParent = (EntryParent) capturedA;
                EntryOptions entryOptions = (EntryOptions) capturedB;
                String key = (String) result;
                key.getClass();
                return new NamedEntry(key, entryParent, entryOptions);
            // Completion handler: removes the pending runnable from the handler so it does not run
            // after completion.
            case 16:
                HandlerOwner handlerOwner = (HandlerOwner) capturedA;
                Runnable pendingRunnable = (Runnable) capturedB;
                Throwable error4 = (Throwable) result;
                handlerOwner.handler.removeCallbacks(pendingRunnable);
                return unitValue;
            // Effect start: adds the listener and marks the state active, then returns a disposer
            // of variant 4 that holds both.
            case 17:
                ListenerState listenerState = (ListenerState) capturedA;
                StateListener stateListener2 = (StateListener) capturedB;
                DisposableEffectScope effectScope3 = (DisposableEffectScope) result;
                listenerState.listeners.add(stateListener2);
                listenerState.active.setValue(Boolean.TRUE);
                return new DisposeCallback(4, listenerState, stateListener2);
            // Inserts the captured launch-site bounds entity through the captured DAO using the
            // given connection.
            case 18:
                return LaunchSiteCacheDao_Impl.insertLaunchSiteBounds((LaunchSiteCacheDao_Impl) capturedA, (LaunchSiteBoundsCacheEntity) capturedB, (SQLiteConnection) result);
            // Effect start: null-checks the scope and returns a disposer of variant 5 that holds
            // source and target; nothing is registered here.
            case 19:
                EffectSource effectSource = (EffectSource) capturedA;
                EffectTarget effectTarget = (EffectTarget) capturedB;
                ((DisposableEffectScope) result).getClass();
                return new DisposeCallback(5, effectSource, effectTarget);
            // Effect start: registers capturedB with the store's observers and returns a disposer
            // of variant 6 that holds both.
            case 20:
                ScopedStore store = (ScopedStore) capturedA;
                DisposableEffectScope effectScope4 = (DisposableEffectScope) result;
                store.observers.register(capturedB);
                return new DisposeCallback(6, store, capturedB);
            // Factory: builds a scoped store from the owner, the extras map passed in, and the
            // factory.
            case 21:
                Object owner = capturedA;
                StoreFactory factory = (StoreFactory) capturedB;
                Map extras = (Map) result;
                return new ScopedStore(owner, extras, factory);
            // Effect start: null-checks the scope and returns a disposer of variant 7 that holds
            // the controller and callback.
            case 22:
                Object mapController = capturedA;
                EffectCallback effectCallback = (EffectCallback) capturedB;
                ((DisposableEffectScope) result).getClass();
                return new DisposeCallback(7, mapController, effectCallback);
            // Effect start: adds the observer to the lifecycle and returns a disposer of variant 8
            // that holds both.
            case 23:
                Lifecycle lifecycle = (Lifecycle) capturedA;
                LifecycleObserver observerEntry = (LifecycleObserver) capturedB;
                ((DisposableEffectScope) result).getClass();
                lifecycle.addObserver(observerEntry);
                return new DisposeCallback(8, lifecycle, observerEntry);
            // Scales the header layer from a lazily read value and moves its transform origin by
            // the header offset.
            case 24:
                HeaderState headerState = (HeaderState) capturedA;
                LazyValue lazyValue = (LazyValue) capturedB;
                GraphicsLayerScope layer = (GraphicsLayerScope) result;
                float height = headerState.metrics.offset.floatValue();
                // rotation is the low 32 bits of the layer's packed size, read as a float.
                float rotation = Float.intBitsToFloat((int) (LayerOffsets.size(layer) & 0xFFFFFFFFL));
                // A NaN in either value or a zero rotation skips the transform, which also keeps
                // the division below from dividing by zero.
                if (!Float.isNaN(height) && !Float.isNaN(rotation)) {
                    if (rotation != 0.0f) {
                        float floatValue = ((Number) lazyValue.get()).floatValue();
                        float translationX = LayerOffsets.offsetX(layer, floatValue);
                        layer.setScaleX(translationX);

                        float translationY = LayerOffsets.offsetY(layer, floatValue);
                        layer.setScaleY(translationY);

                        // Example: height 50 and rotation 100 give (50 + 100) / 100 = 1.5, so the
                        // origin's packed fractions are 0.5 and 1.5.
                        float sx = (height + rotation) / rotation;
                        LayerOffsets.setTransformOrigin(layer, MiscUtils.packFloats(0.5f, sx));
                    }
                }
                return unitValue;
            // Gives the node traversal index 1.0, the captured text as its description, and a
            // click action that invokes the captured function.
            case 25:
                String prefix = (String) capturedA;
                Function0 scope2 = (Function0) capturedB;
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) result;
                KProperty[] properties = SemanticsHelpers.PROPERTIES;
                SemanticsPropertyKey traversalKey = SemanticsPropertyKeys.TRAVERSAL_INDEX;
                KProperty property = SemanticsHelpers.PROPERTIES[11];
                Float traversalValue = 1.0f;
                semantics2.set(traversalKey, traversalValue);
                SemanticsHelpers.setDescription(semantics2, prefix);
                ActionInvoker semanticsBlock2 = new ActionInvoker(0, scope2);
                semantics2.set(SemanticsActionKeys.ON_CLICK, new AccessibilityAction(null, semanticsBlock2));
                return unitValue;
            // Null-checks the model and passes it to the callback, and only then sets the loading
            // flag to false.
            case 26:
                ChartDrawable callback = (ChartDrawable) capturedA;
                MutableState loadingState = (MutableState) capturedB;
                ForecastModel model = (ForecastModel) result;
                model.getClass();
                callback.invoke(model);
                loadingState.setValue(Boolean.FALSE);
                return unitValue;
            // Builds navigation options: animation is always set, and pop-up rules are added only
            // for NavGraph destinations.
            case 27:
                NavDestination destination = (NavDestination) capturedA;
                NavHostController controllerCore = (NavHostController) capturedB;
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder) result;
                optionsBuilder.getClass();
                optionsBuilder.anim(new GraphStep(1));
                if (destination instanceof NavGraph) {
                    Iterator it = MiscUtils.hierarchyOf(destination).iterator();
                    boolean inCurrentHierarchy = false;
                    while (it.hasNext()) {
                        NavDestination nextDest = (NavDestination) it.next();
                        NavDestination current = controllerCore.getCurrentDestination();
                        // A match means some destination in the graph's hierarchy is the parent of
                        // the current destination; with no current destination the comparison is
                        // against null.
                        if (ObjectChecks.areEqual(nextDest, current != null ? current.getParent() : null)) {
                            inCurrentHierarchy = true;
                            break;
                        }
                    }
                    // only when no match was found: pop up to the last element of the graph's sequence
                    if (!inCurrentHierarchy) {
                        NavGraph graph = controllerCore.getGraph();
                        // If Errors.illegalState returns instead of throwing, the lambda yields
                        // null rather than Unit.
                        if (graph == null) {
                            Errors.illegalState("You must call setGraph() before calling getGraph()");
                            return unit;
                        }
                        // The sequence starts at the graph and follows GraphStep(0); the loop
                        // keeps only its final element, whose id becomes the popUpTo target, and
                        // an empty sequence throws.
                        Iterator iterator = SequenceBuilders.generate(graph, new GraphStep(0)).iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Sequence is empty.");
                        }
                        Object last = iterator.next();
                        while (iterator.hasNext()) {
                            last = iterator.next();
                        }
                        NavDestination startDestination = (NavDestination) last;
                        optionsBuilder.popUpTo(startDestination.getId(), new GraphStep(2));
                    }
                }
                return unitValue;
            // Returns a disposer of variant 9 that holds both captures, with no registration at
            // start.
            case 28:
                return new DisposeCallback(9, capturedA, capturedB);
            // Null-checks both, moves the controller to the new lifecycle owner, and returns a
            // disposer of variant 2 that does nothing.
            default:
                NavHostController navController = (NavHostController) capturedA;
                LifecycleOwner newOwner = (LifecycleOwner) capturedB;
                DisposableEffectScope effectScope5 = (DisposableEffectScope) result;
                navController.getClass();
                newOwner.getClass();
                // NavController moves its lifecycle observer from the old owner to the new one.
                navController.setLifecycleOwner(newOwner);
                return new NoOpDisposer(2);
        }
    }

    /**
     * Builds branch 10 directly from the progress holder and window provider; the flag and the
     * three strings are not stored.
     */
    public SuspendBranchContinuation(boolean flag, String text, String text2, String text3, ProgressHolder progress, WindowProvider windowProvider) {
        this.stateId = 10;
        this.capturedA = progress;
        this.capturedB = windowProvider;
    }
}
