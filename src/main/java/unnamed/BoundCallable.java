package unnamed;

import kotlin.reflect.KFunction;

/** A bound function reference (kotlin.reflect.KFunction), as the forecast route holds the view model's actions. */
public interface BoundCallable extends KFunction {
}
