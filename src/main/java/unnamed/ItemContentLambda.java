/*
 * Draws one item of a lazy layout by handing the captured index and key back to the provider that
 * owns the item content.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content of one lazy-layout item under its saveable state: the provider's Item(index, key). */
public final class ItemContentLambda implements Function2 {
    public final int index;
    public final LazyLayoutItemProvider provider;
    public final Object key;

    public ItemContentLambda(int index, LazyLayoutItemProvider provider, Object key) {
        this.index = index;
        this.provider = provider;
        this.key = key;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Bits 0-1 equal to 2 mean the arguments are unchanged and the item may be skipped.
        // shouldExecute still runs it when bit 0 forces it or the composer cannot skip; otherwise
        // the group is skipped to its end.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            provider.Item(index, key, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
