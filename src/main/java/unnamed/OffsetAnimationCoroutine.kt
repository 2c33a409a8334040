/*
 * Makes one suspending call built around an f43 axis, then writes its result into a shared xv2
 * along that axis. invoke makes a fresh copy through create, which puts the invoke value in
 * receiver, and starts it. The body reads that value as a c43 and calls kt2.k0 with an af0 block;
 * the returned number is then passed through initialState.d and combined into ownerAnimator.e. The
 * fields animator, state, size and receiver carry the locals across the single suspension at label
 * 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class OffsetAnimationCoroutine(
    val initialState: f43,
    val ownerAnimator: xv2,
    val startSize: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These four fields hold the axis, the target state and the earlier value of e while kt2.k0 is
     * suspended, and are read back at label 1.
     */
    var animator: f43? = null
    var state: xv2? = null
    var size = 0L
    var label: Int = 0
    var receiver: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as OffsetAnimationCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val lastUp: Long
        val animatedState: xv2
        val offsetAxis: f43
        val target: f43
        val value: Any?

        val suspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scrollScope = receiver as c43
                offsetAxis = initialState
                val pointerScope = a43(offsetAxis, scrollScope)
                val behavior = offsetAxis.c
                animatedState = ownerAnimator
                // e is read before the call and reused afterwards, so the final write builds on
                // its value from before the suspension.
                lastUp = animatedState.e
                val direction = offsetAxis.d
                // Takes the size component along the axis, rz3.b for Horizontal and rz3.c
                // otherwise, and passes it through offsetAxis.d.
                val width = offsetAxis.d(
                    if (direction == ki2.Horizontal) rz3.b(startSize) else rz3.c(startSize)
                )

                this.receiver = offsetAxis
                this.animator = offsetAxis
                this.state = animatedState
                this.size = lastUp
                this.label = 1
                value = kt2.k0(behavior.b, af0(width, behavior, pointerScope, null), this)
                if (value === suspended) {
                    return suspended
                }
                target = offsetAxis
            }

            1 -> {
                lastUp = this.size
                animatedState = this.state!!
                offsetAxis = this.animator!!
                target = this.receiver as f43
                value = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Writes the consumed amount back along the axis in use.
        val consumed = target.d((value as Number).toFloat())
        // For Horizontal, consumed goes in the first float slot of rz3.a with 0 in the second; for
        // any other direction the slots are swapped and a different last argument is passed.
        animatedState.e = if (offsetAxis.d == ki2.Horizontal) {
            rz3.a(lastUp, consumed, 0.0f, 2)
        } else {
            rz3.a(lastUp, 0.0f, consumed, 1)
        }
        return Unit
    }

    /**
     * Each invocation gets its own instance carrying the same constructor values, with the invoke
     * value kept as receiver for the first run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val unnamedCompletion = completion as Continuation<Any?>?
        val c = OffsetAnimationCoroutine(initialState, ownerAnimator, startSize, unnamedCompletion)
        c.receiver = value
        return c as Continuation<Unit>
    }
}
