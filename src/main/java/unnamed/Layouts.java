/*
 * Forwards both arguments unchanged: the alignment places each child, and propagateMinConstraints
 * decides whether children receive the box's minimum constraints.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Static holder of foundation-layout's Box measure policy. */
public final class Layouts {
    private Layouts() {
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
