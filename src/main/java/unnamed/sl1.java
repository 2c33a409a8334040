package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/** Static holder (obfuscated name) for kotlinx.coroutines' ProducerScope.awaitClose(block). */
public final class sl1 {
    private sl1() {
    }

    public static Object n(ProducerScope scope, Function0 block, Continuation continuation) {
        return ProduceKt.awaitClose(scope, block, continuation);
    }
}
