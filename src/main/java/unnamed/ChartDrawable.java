package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (Kotlin Function1). The code also called it LevelValueSelector,
 * UnaryFunction and ValueConsumer.
 */
public interface ChartDrawable extends Function1 {
}
