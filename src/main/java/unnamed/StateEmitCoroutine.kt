/*
 * Emits the current SinkValue from source to sink once, as a three-argument suspend lambda. invoke
 * ignores its first two arguments, builds a new instance bound to the third, which it casts to the
 * continuation, and runs it. The body suspends at most once, on sink.emit, and ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateEmitCoroutine(
    val source: SinkValueHolder,
    val sink: SuspendingSink,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * 0 before emit is called and 1 after, so a resume only checks the result and returns Unit.
     */
    var label = 0
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        StateEmitCoroutine(source, sink, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // source.value is read when the body starts, not when the instance is built.
                val value = source.value as SinkValue
                label = 1
                if (sink.emit(
                        value,
                        this
                    ) === suspended
                ) return suspended
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
