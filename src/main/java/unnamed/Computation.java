/*
 * Lets a Java lambda implement Kotlin's Function0: Kotlin calls invoke, which returns compute's
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Kotlin Function0) whose body is compute(). */
public interface Computation extends Function0 {
    Object compute();

    @Override
    default Object invoke() {
        return compute();
    }
}
