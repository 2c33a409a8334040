/*
 * Acts as a disposable-effect body for a lazy layout. Each time it is invoked, it installs a new
 * prefetch handle provider, built from the held factory, layout state and scheduler, on the
 * prefetch state. The result it returns removes that provider again when the effect is disposed. A
 * change in any of the four inputs means a new instance, so disposal clears a provider built from
 * stale inputs before the replacement is installed.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.layout.SubcomposeLayoutState;

/**
 * LazyLayout's DisposableEffect (kind 4): while the item factory, layout state and scheduler stay
 * the same, the prefetch state gets a handle provider built from them; disposing clears it.
 */
public final class ActionDispatcher implements ChartDrawable {
    private final LazyLayoutPrefetchState prefetchState;
    private final LazyLayoutItemContentFactory factory;
    private final SubcomposeLayoutState layoutState;
    private final PrefetchScheduler scheduler;

    public ActionDispatcher(LazyLayoutPrefetchState prefetchState, LazyLayoutItemContentFactory factory, SubcomposeLayoutState layoutState,
            PrefetchScheduler scheduler, int kind) {
        this.prefetchState = prefetchState;
        this.factory = factory;
        this.layoutState = layoutState;
        this.scheduler = scheduler;
    }

    @Override
    public Object invoke(Object effectScope) {
        prefetchState.setPrefetchHandleProvider$foundation_release(new PrefetchHandleProvider(factory, layoutState, scheduler));
        // The returned lambda is the dispose step. Setting the provider to null stops prefetching
        // through a provider whose layout state may no longer be current.
        return (DisposableEffectResult) () -> prefetchState.setPrefetchHandleProvider$foundation_release(null);
    }
}
