/*
 * Exposes foundation-layout's columnMeasurePolicy to Java; composer and changed are Compose call
 * state and are handed on unchanged, so the policy is built inside the caller's composition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Static holder of foundation-layout's columnMeasurePolicy. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
