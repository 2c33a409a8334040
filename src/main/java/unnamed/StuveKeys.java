package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function2;

public abstract class StuveKeys {
    /**
     * One shared key instance, created once when the class loads.
     */
    public static final SemanticsPropertyKey activeThetaKey = new SemanticsPropertyKey("StuveActiveThetaK", (Function2) (parent, child) -> parent);
}
