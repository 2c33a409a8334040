package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin Function1), as the forecast screen's column holds its callbacks; every ChartDrawable is one. */
public interface LevelValueSelector extends Function1 {
}
