package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Kotlin Function0) whose body is a(). */
public interface d31 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
