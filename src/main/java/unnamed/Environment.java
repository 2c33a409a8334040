/*
 * A slot-reuse policy handed to subcomposition: it sets no slots aside and lets any released slot
 * serve any new item.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

/**
 * LazyLayout's slot reuse policy: items composed for this factory keep their slots, and a slot may
 * be reused for any other item.
 */
public final class Environment implements SubcomposeSlotReusePolicy {
    private final LazyLayoutItemContentFactory factory;

    public Environment(LazyLayoutItemContentFactory factory) {
        this.factory = factory;
    }

    /**
     * Leaves slotIds untouched, so no slot is marked to be retained.
     */
    @Override
    public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet slotIds) {
    }

    @Override
    public boolean areCompatible(Object slotId, Object reusableSlotId) {
        // Returns true for every pair, so no slot id is ever refused for reuse.
        return true;
    }
}
