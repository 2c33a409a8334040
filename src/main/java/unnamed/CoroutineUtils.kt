package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/**
 * Static holder for the helpers the decompiled suspend lambdas and continuation frames call:
 * Result.throwOnFailure (on a Result, or on the raw value a frame keeps) and the context's
 * MonotonicFrameClock.
 */
object CoroutineUtils {
    @JvmName("throwResultOnFailure")
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)

    @OptIn(ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
