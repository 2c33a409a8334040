/*
 * Compose calls this block when the item's scope must recompose. It repeats the lazy item call
 * with the captured provider, holder, index and key, so nothing has to be rebuilt from outside.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of CurveUtils.lazyItemContent: runs it again with the same arguments. */
public final class ItemRestartBlock implements Function2 {
    public final LazyLayoutItemProvider provider;
    public final Object holder;
    public final int index;
    public final Object key;
    public final int changedFlags;

    public ItemRestartBlock(LazyLayoutItemProvider provider, Object holder, int index, Object key, int changedFlags) {
        this.provider = provider;
        this.holder = holder;
        this.index = index;
        this.key = key;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Or-ing in bit 0 forces the rerun to execute even if every argument compares equal. The
        // captured flags go through the runtime's updateChangedFlags before they are reused.
        CurveUtils.lazyItemContent(provider, holder, index, key, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
