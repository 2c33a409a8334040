/*
 * Adapts an item measure policy to SubcomposeLayout's measure signature. Each invoke wraps the
 * SubcomposeMeasureScope it receives in a new LazyLayoutMeasureScopeImpl bound to factory. It
 * passes constraints through unchanged and returns the policy's result as it is.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import kotlin.jvm.functions.Function2;

/** LazyLayout's SubcomposeLayout measure policy (kind 12): the item measure policy in a LazyLayoutMeasureScope. */
public final class ComposeWrapper implements Function2 {
    private final LazyLayoutItemContentFactory factory;
    private final Function2 measurePolicy;

    public ComposeWrapper(int kind, LazyLayoutItemContentFactory factory, Function2 measurePolicy) {
        this.factory = factory;
        this.measurePolicy = measurePolicy;
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        // Throws ClassCastException if scope is not a SubcomposeMeasureScope.
        return measurePolicy.invoke(new LazyLayoutMeasureScopeImpl(factory, (SubcomposeMeasureScope) scope), constraints);
    }
}
