/*
 * Shows the app's Compose UI in a full-screen activity with edge-to-edge system bars. Creation
 * starts in onCreate, which first runs initSavedState to call the platform onCreate and attach a
 * state-handle holder from the lazily built component manager. It then picks a system-bar strategy
 * by SDK level, caches it, applies it and finally reuses or installs a ComposeView as content. The
 * component manager is shared by getComponentManager, generatedComponent, initSavedState and
 * onDestroy, and onDestroy clears the creation extras that initSavedState stored. The view-model
 * factory wraps the default factory with keys and component factories taken from an entry point.
 */
package com.sydafen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.sydafen.data.local.DatabaseErrorManager;

import java.util.Objects;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityComponents;
import unnamed.AndroidxUtils;
import unnamed.Checks;
import unnamed.CompatStateProvider;
import unnamed.ComponentManagerHolder;
import unnamed.ComposeDefaults;
import unnamed.ContentLambda;
import unnamed.ContextReadyListener;
import unnamed.EdgeToEdgeApi26Impl;
import unnamed.EdgeToEdgeApi28Impl;
import unnamed.EdgeToEdgeApi29Impl;
import unnamed.EdgeToEdgeApi30Impl;
import unnamed.EdgeToEdgeApi35Impl;
import unnamed.EdgeToEdgeBaseImpl;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeSupport;
import unnamed.EntryPointLookup;
import unnamed.InjectingViewModelFactory;
import unnamed.KClasses;
import unnamed.LabelSpec;
import unnamed.LifecycleViews;
import unnamed.RetainedComponentHolder;
import unnamed.SavedStateViews;
import unnamed.StateHandleHolder;
import unnamed.StyleApplyTask;
import unnamed.StyleWatcherView;
import unnamed.ViewModelComponentFactory;
import unnamed.ViewModelFactoryEntryPoint;
import unnamed.ViewModelKeySet;
import unnamed.ViewModelLookup;

// Activitat principal: mostra la interficie Compose de l'app a pantalla completa.
public final class MainActivity extends ComponentActivity implements ComponentManagerHolder {

    public static final int INITIAL_VALUE = 0;

    /**
     * Registers a saved-state provider under "androidx:appcompat" and two context-available
     * listeners, given the values 0 and 1. Listeners added before the activity has a context run
     * only once it becomes available, after this constructor returns, so lock and injected are
     * already set when either runs.
     */
    public MainActivity() {
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new CompatStateProvider(this));
        addOnContextAvailableListener(new ContextReadyListener(this, 0));
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(new ContextReadyListener(this, 1));
    }
    /**
     * Built once, on first use, by getComponentManager. It is volatile so that the double-checked
     * lock there hands other threads a fully constructed instance.
     */
    public volatile ActivityComponents componentManager;

    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock;

    public boolean injected;
    public DatabaseErrorManager databaseErrorManager;

    /**
     * Runs the platform onCreate first. It then gets the RetainedComponentHolder through
     * ViewModelLookup.create(...).get, using the component manager's store owner and factory, and
     * stores its StateHandleHolder on the manager. Creation extras are written only when the
     * holder has none yet, and only if the holder is flagged as belonging to a ComponentActivity;
     * otherwise Checks.fail is called. When extras are already present, nothing is overwritten.
     */
    public final void initSavedState(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponents components = getComponentManager();
        ViewModelLookup lookup = components.retainedLookup;
        StateHandleHolder holder = ((RetainedComponentHolder) ViewModelLookup.create(lookup.storeOwner, lookup.factory)
                .get(KClasses.of(RetainedComponentHolder.class))).stateHandleHolder;
        components.stateHandleHolder = holder;
        if (holder.extras == null) {
            CreationExtras extras = components.activity.getDefaultViewModelCreationExtras();
            if (holder.componentActivity) {
                holder.extras = extras;
                return;
            }
            Checks.fail("setExtras should only be called for an Activity that extends ComponentActivity");
        }
    }

    /**
     * Double-checked locking. The first null check keeps later calls free of the lock, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * ActivityComponents.
     */
    public final ActivityComponents getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Wraps the platform default factory rather than replacing it. The component found through
     * ViewModelFactoryEntryPoint supplies the view-model key set, and its app and retained
     * components feed a ViewModelComponentFactory. InjectingViewModelFactory gets all three, and
     * requireNonNull turns a null default factory into an immediate NullPointerException.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl component = (ActivityComponentImpl) EntryPointLookup.get(ViewModelFactoryEntryPoint.class, this);
        ViewModelKeySet keys = component.viewModelKeys();
        ViewModelComponentFactory componentFactory = new ViewModelComponentFactory(component.appComponent, component.retainedComponent);
        return new InjectingViewModelFactory(keys, Objects.requireNonNull(defaultFactory), componentFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first: it calls the platform onCreate and sets up the state-handle holder that
        // onDestroy later clears.
        initSavedState(savedInstanceState);
        // Barres del sistema transparents (edge-to-edge): estil per a la barra d'estat
        // i estil amb els scrims per defecte per a la barra de navegacio.
        SystemBarStyle defaultStrategy = SystemBarStyle.Companion.auto(0, 0, new LabelSpec(11));
        int lightScrim = EdgeToEdgeSupport.defaultLightScrim;
        int darkScrim = EdgeToEdgeSupport.defaultDarkScrim;
        SystemBarStyle navigationBarStrategy = SystemBarStyle.Companion.auto(lightScrim, darkScrim, new LabelSpec(11));
        View decorView = getWindow().getDecorView();
        // The strategy is chosen once per process and kept in the static EdgeToEdgeSupport.impl,
        // so later activities reuse it. The checks go from the highest level down and the first
        // match wins. On SDK 31, for example, the 35 test fails and the 30 test passes, giving
        // EdgeToEdgeApi30Impl; below 26 the base implementation is used.
        EdgeToEdgeImpl strategy = EdgeToEdgeSupport.impl;
        if (strategy == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 35) {
                strategy = new EdgeToEdgeApi35Impl();
            } else if (sdkInt >= 30) {
                strategy = new EdgeToEdgeApi30Impl();
            } else if (sdkInt >= 29) {
                strategy = new EdgeToEdgeApi29Impl();
            } else if (sdkInt >= 28) {
                strategy = new EdgeToEdgeApi28Impl();
            } else if (sdkInt >= 26) {
                strategy = new EdgeToEdgeApi26Impl();
            } else {
                strategy = new EdgeToEdgeBaseImpl();
            }
            EdgeToEdgeSupport.impl = strategy;
        }
        // Bundles the strategy, both bar styles, this activity and the decor view into one task.
        // The task is handed to the watcher view below and is also run directly.
        final StyleApplyTask strategyApplier = new StyleApplyTask(
                strategy,
                defaultStrategy,
                navigationBarStrategy,
                this,
                decorView,
                1
        );

        // Afegim una vista invisible que torna a aplicar l'estil, nomes si encara no n'hi ha cap.
        ViewGroup decorGroup = (ViewGroup) decorView;
        // Looks for a decor child whose tag is an EdgeToEdgeImpl, which is the marker put on the
        // watcher, so repeated calls on the same window add at most one watcher. A null child
        // inside the counted range is treated as an index error. If the loop reaches the end, the
        // new watcher is tagged with the strategy, set to GONE, marked as not drawing and then
        // added.
        int i = 0;
        while (true) {
            if (i >= decorGroup.getChildCount()) {
                Context context = decorGroup.getContext();
                View edgeToEdgeSideEffect = new StyleWatcherView(strategyApplier, context);
                edgeToEdgeSideEffect.setTag(strategy);
                edgeToEdgeSideEffect.setVisibility(View.GONE);
                edgeToEdgeSideEffect.setWillNotDraw(true);
                decorGroup.addView(edgeToEdgeSideEffect);
                break;
            }
            View child = decorGroup.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
            i++;
        }
        // Applies the bar styles immediately, then lets the strategy adjust the window layout.
        strategyApplier.run();
        Window window = getWindow();
        strategy.adjustLayout(window);

        // The content lambda captures this activity. Its ComposableLambdaImpl wrapper becomes the
        // ComposeView content in both branches below.
        ContentLambda composableContent = new ContentLambda(10, this);
        Function2 contentProvider = new ComposableLambdaImpl(13025471, true, composableContent);
        ViewGroup.LayoutParams layoutParams = ComposeDefaults.CONTENT_LAYOUT_PARAMS;
        // getChildAt returns null when the content frame is empty. The instanceof test is then
        // false and a new ComposeView is created.
        View existingChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView;
        if (existingChild instanceof ComposeView) {
            existingComposeView = (ComposeView) existingChild;
        } else {
            existingComposeView = null;
        }
        // Si ja hi ha una ComposeView al contingut, nomes se li canvia el contingut.
        if (existingComposeView != null) {
            // This path only swaps the content of the existing view. The lifecycle,
            // view-model-store and saved-state owner tags are left untouched.
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(contentProvider);
            return;
        }
        // First-time path. The decor view gets this activity as its lifecycle owner,
        // view-model-store owner and saved-state-registry owner, each only when the lookup returns
        // null, so an owner found there is not replaced before setContentView.
        ComposeView composeView = new ComposeView(this);

        composeView.setParentCompositionContext(null);
        composeView.setContent(contentProvider);
        View decorViewToAttach = getWindow().getDecorView();
        if (LifecycleViews.findOwner(decorViewToAttach) == null) {
            decorViewToAttach.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (AndroidxUtils.findViewModelStoreOwner(decorViewToAttach) == null) {
            decorViewToAttach.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        // ViewTree per als autors de SavedStateRegistry
        if (SavedStateViews.findSavedStateRegistryOwner(decorViewToAttach) == null) {
            decorViewToAttach.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ComposeDefaults.CONTENT_LAYOUT_PARAMS);
    }

    @Override
    public final void onDestroy() {
        // Drops the extras stored by initSavedState once the platform onDestroy has run. The null
        // check covers a manager whose holder was never set.
        super.onDestroy();
        StateHandleHolder savedStateHandleHolder = getComponentManager().stateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
