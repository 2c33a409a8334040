/*
 * Declares a semantics key whose merge keeps the parent's value and drops the child's.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class StuveKeys {
    public static final SemanticsPropertyKey activeThetaKey = new SemanticsPropertyKey("StuveActiveThetaK", (parent, child) -> parent);
}
