package unnamed;

import androidx.room.concurrent.ThreadLocal_jvmAndroidKt;
import kotlin.ResultKt;

/** R8 holder of statics: Kotlin's Result check and Room's current thread id. */
public final class vn1 {
    private vn1() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // Room's currentThreadId()
    public static long p() {
        return ThreadLocal_jvmAndroidKt.currentThreadId();
    }
}
