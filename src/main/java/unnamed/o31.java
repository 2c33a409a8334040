package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin Function1) whose body is j(x). */
public interface o31 extends Function1 {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
