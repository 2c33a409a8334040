/*
 * Effect setup that, when applied, registers an observer for the items on the scope's lifecycle
 * registry and returns a dispose action that holds the scope and the observer.
 */
package unnamed;

import java.util.List;

public final class FlowMapper implements LevelValueSelector {
    public final List items;

    public final LifecycleHost scope;

    public final boolean enabled;

    public FlowMapper(   LifecycleHost scope,  List items,boolean enabled){
        this.scope=scope;
        this.enabled=enabled;
        this.items=items;
    }


    @Override
    public    Object apply(Object   DisposableEffectScope){
        // A fresh observer is built on each apply, so each setup registers its own observer.
        ItemsLifecycleObserver    observer  = new ItemsLifecycleObserver(scope,items,enabled);
        scope.lifecycle.registry.addObserver(observer);
        return new    DisposeAction(3,scope,observer);

    }

}
