package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * R8 holder (obfuscated name) of static functions from several libraries. Here only the
 * kotlinx.coroutines ones: coroutineScope(block) and withContext(context, block).
 */
public final class kt2 {
    private kt2() {
    }

    // coroutineScope
    public static Object A(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    // withContext
    public static Object k0(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
