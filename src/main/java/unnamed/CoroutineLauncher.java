/*
 * Starts a coroutine in scope through kotlinx launch, following the default-argument mask, so
 * callers may pass any value for an argument whose bit is set.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static holder for kotlinx.coroutines' launch: launch$default with its default mask (bit 1 =
 * default context, bit 2 = default start).
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // With mask 3, both context and start are ignored, and the coroutine launches with an
        // empty context and DEFAULT start. Mask 1 keeps start but drops context, and mask 0 uses
        // both as given.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
