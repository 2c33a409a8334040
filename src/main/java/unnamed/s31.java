package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (Kotlin Function2) whose body is g(x, y); used for composable lambdas. */
public interface s31 extends Function2 {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
