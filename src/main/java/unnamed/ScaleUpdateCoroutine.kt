/*
 * Tracks a pinch inside a pointer-input scope and reports a running value scaled by each frame's
 * zoom. After the first down it loops over Main-pass events and multiplies the per-frame
 * centroid-size ratios into scale. Once the change, weighted by the previous centroid size, passes
 * touch slop, each frame's ratio is applied to the current value through ScaleMath.applyFactor and
 * sent to scaleConsumer, and moved changes are consumed. scale, locked and currentValue carry loop
 * state across each suspension, and the loop ends once no pointer is pressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.math.abs

internal class ScaleUpdateCoroutine(
    val valueProvider: () -> Any?,
    val scaleConsumer: (Any?) -> Any?,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Accumulated zoom before the lock; it starts at 1 and is no longer updated once locked is
     * true.
     */
    var scale = 0.0f
    var currentValue = 0.0f
    /**
     * Becomes true once the pinch passes touch slop and stays true for the rest of the gesture.
     */
    var locked = false
    var label: Int = 0
    var receiver: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScaleUpdateCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope = receiver as AwaitPointerEventScope
        val suspended: Any = COROUTINE_SUSPENDED
        var currentValue2: Float
        var locked2: Boolean
        var scale2: Float
        var event: Any? = null
        var awaitNext = true
        when (label) {
            0 -> {
                result.getOrThrow()
                // valueProvider is read once per gesture; later frames build on the running value,
                // not on a fresh read.
                currentValue2 = (valueProvider() as Number).toFloat()
                this.receiver = coroutineScope
                this.scale = 1.0f
                this.locked = false
                this.currentValue = currentValue2
                this.label = 1
                // The label 1 resume restores the saved state and enters the loop, which then
                // waits for the next event.
                if (PointerGestures.awaitFirstDown(coroutineScope, null, this, 2) === suspended) return suspended
                locked2 = false
                scale2 = 1.0f
            }

            1 -> {
                currentValue2 = this.currentValue
                locked2 = this.locked
                scale2 = this.scale
                result.getOrThrow()
            }

            2 -> {
                currentValue2 = this.currentValue
                locked2 = this.locked
                scale2 = this.scale
                event = result.getOrThrow()
                // This event arrived through a resume, so the loop must process it before waiting
                // again.
                awaitNext = false
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            if (awaitNext) {
                this.receiver = coroutineScope
                this.scale = scale2
                this.locked = locked2
                this.currentValue = currentValue2
                this.label = 2
                event = coroutineScope.awaitEvent(PointerPass.Main, this)
                if (event === suspended) return suspended
            }
            awaitNext = true

            val transform = event as PointerEvent
            val changes = transform.changes

            // Changes already consumed by someone else are left alone.
            if (!changes.any { it.isConsumed }) {
                val current = transform.calculateCentroidSize(true)
                val previous = transform.calculateCentroidSize(false)
                // Ratio of this frame's centroid size to the previous one, for example 120 / 100 =
                // 1.2. A zero on either side gives 1, which avoids dividing by zero and leaves the
                // scale unchanged.
                val newScale = if (current == 0.0f || previous == 0.0f) 1.0f else current / previous

                if (!locked2) {
                    scale2 *= newScale
                    // Worked case: if scale reaches 1.2 and the previous size is 100, then 0.2 ×
                    // 100 = 20 must be greater than touchSlop to lock. Frames before the lock only
                    // build up scale and never change the value.
                    if (abs(1.0f - scale2) * transform.calculateCentroidSize(false) > coroutineScope.viewConfiguration.touchSlop) {
                        locked2 = true
                    }
                }

                // The frame that locks also applies its own ratio, so the value starts following
                // the pinch on that frame.
                if (locked2 && newScale != 1.0f) {
                    currentValue2 = ScaleMath.applyFactor(currentValue2, newScale)
                    scaleConsumer(currentValue2)
                    // Only changes whose position actually moved are consumed; stationary pointers
                    // are left for other handlers.
                    for (change in changes) {
                        if (change.positionChange() != Offset.Zero) {
                            change.consume()
                        }
                    }
                }
            }

            // Stops once no pointer is down any more.
            if (!changes.any { it.pressed }) {
                return Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val unnamedCompletion = completion as Continuation<Any?>?
        val c = ScaleUpdateCoroutine(valueProvider, scaleConsumer, unnamedCompletion)
        c.receiver = value
        return c as Continuation<Unit>
    }
}
