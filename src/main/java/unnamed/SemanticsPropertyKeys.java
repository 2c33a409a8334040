/*
 * Exposes the traversal-index semantics key as a static field, read once when the class
 * initializes.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Static holder of SemanticsProperties keys. */
public final class SemanticsPropertyKeys {
    public static final SemanticsPropertyKey<Float> TRAVERSAL_INDEX = SemanticsProperties.INSTANCE.getTraversalIndex();

    private SemanticsPropertyKeys() {
    }
}
