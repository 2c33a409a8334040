/*
 * Wraps a suspend block as a two-argument coroutine lambda that takes a scope and a continuation.
 * invoke creates a fresh instance and runs invokeSuspend. The label field then steps from starting
 * the block to handling its resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ResumeLambda(
    private val block: suspend () -> Any?,
    completion: Continuation<Any?>,
    // Both variants run the same block.
    private val variant: Int
) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * It is 0 before the block starts and 1 once the block has been started. Any other value
     * reaches the error branch.
     */
    private var label = 0
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ResumeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance starts at label 0 and keeps the same block and variant.
        return ResumeLambda(block, completion as Continuation<Any?>, variant)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when(this.label) {
            0 -> {
                result.throwOnFailure()
                this.label = 1
                // If the block suspends, its later resumption re-enters at label 1. There a
                // failure is rethrown and the block's value is dropped.
                if (block.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                result.throwOnFailure()

                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
