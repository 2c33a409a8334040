package unnamed;

import kotlin.ResultKt;

/** R8 holder of statics: Kotlin's Result check. */
public final class vn1 {
    private vn1() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
