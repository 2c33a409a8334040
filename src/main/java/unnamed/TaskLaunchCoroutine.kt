/*
 * Starts one of three suspend calls on repository, chosen by kind and built around config, and
 * finishes when that call returns or resumes. invoke makes a fresh copy through create, which
 * keeps kind, repository and config but ignores the value, then runs it from label 0. Kind 0
 * passes a vh0 to kt2.A, kind 1 passes a jz0 to kt2.t, and any other kind builds callbacks and
 * handlers into a uk0 that goes to kt2.t.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TaskLaunchCoroutine(
    val repository: mp2,
    val config: al3,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (create(p1, p2 as Continuation<*>) as TaskLaunchCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Any kind other than 0 or 1 becomes 2, and the value passed to invoke is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> TaskLaunchCoroutine(repository, config, completion as Continuation<Any?>?, 0)
            1 -> TaskLaunchCoroutine(repository, config, completion as Continuation<Any?>?, 1)
            else -> TaskLaunchCoroutine(repository, config, completion as Continuation<Any?>?, 2)
        } as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // label is set before the call for every kind, so any resume lands at 1 and ends
                // the body.
                label = 1
                when (kind) {
                    0 -> {
                        if (kt2.A(vh0(repository, config, null), this) === suspended) return suspended
                    }

                    1 -> {
                        if (kt2.t(
                                repository,
                                jz0(config, null, 1),
                                this
                            ) === suspended
                        ) return suspended
                    }

                    else -> {
                        // Each callback and handler is built from config. uk0 receives them in a
                        // fixed positional order, with null in its third and last slots.
                        val startCallback = mw1(config, 0)
                        val endCallback = nw1(config, 0)
                        val cancelCallback = nw1(config, 1)
                        val moveCallback = x20(9, config)
                        val startHandler = ux(3, startCallback)
                        val endHandler = pk0(0, endCallback)
                        val condition = i4(13)
                        // A new xv2 is made for each run, so separate invocations never share it.
                        val offsetRef = xv2()
                        if (kt2.t(
                                repository,
                                uk0(
                                    condition,
                                    offsetRef,
                                    null,
                                    startHandler,
                                    moveCallback,
                                    cancelCallback,
                                    endHandler,
                                    null
                                ),
                                this
                            ) === suspended
                        ) return suspended
                    }
                }
            }

            // A resume only checks the result for failure before the body ends.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
