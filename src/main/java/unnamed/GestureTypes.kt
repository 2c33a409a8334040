/*
 * Lets the chart's hand-written pointer coroutine call Compose's suspend pointer API without the
 * suspend keyword. Each wrapper takes the continuation explicitly and returns either its result or
 * the COROUTINE_SUSPENDED marker. RestrictedSuspendLambdaBase drives the resumption by feeding
 * each resumed value to invokeSuspend. The remaining helpers read gesture measures and turn a
 * pinch into a new chart scale.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

// The names that the chart pointer handler (GestureZoomCoroutine) gives to library types, and its holders.

typealias CoroutineContinuation = Continuation<Any?>
typealias PointerScope = AwaitPointerEventScope
typealias PointerPass = PointerEventPass
typealias PointerEventData = PointerEvent
typealias PointerChange = PointerInputChange

/** AwaitPointerEventScope.awaitPointerEvent(pass) with the continuation passed by hand. */
@Suppress("UNCHECKED_CAST")
fun PointerScope.awaitEvent(pass: PointerPass, continuation: CoroutineContinuation): Any? =
    (AwaitPointerEventScope::awaitPointerEvent as (PointerScope, PointerPass, CoroutineContinuation) -> Any?)(this, pass, continuation)

fun PointerScope.viewConfiguration(): ViewConfiguration = viewConfiguration

fun ViewConfiguration.touchSlop(): Float = touchSlop

fun PointerChange.isConsumed(): Boolean = isConsumed

/** awaitFirstDown(requireUnconsumed = false) with the continuation passed by hand (pass and mask unused). */
object PointerGestures {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun awaitFirstDown(scope: PointerScope, pass: PointerPass?, continuation: CoroutineContinuation, mask: Int): Any? =
        (firstDown as (PointerScope, CoroutineContinuation) -> Any?)(scope, continuation)

    /**
     * Uses requireUnconsumed = false, so a press that another handler already consumed still
     * starts the gesture.
     */
    private val firstDown: suspend PointerScope.() -> PointerChange = { awaitFirstDown(requireUnconsumed = false) }
}

/**
 * The result is the average distance of the pressed pointers from their centroid, taken at current
 * or previous positions.
 */
object GestureMath {
    /** PointerEvent.calculateCentroidSize(useCurrent). */
    fun centroidSize(event: PointerEventData, useCurrent: Boolean): Float = event.calculateCentroidSize(useCurrent)
}

/**
 * The Long is the Offset's x and y packed into one value.
 */
object PointerMath {
    /** The change's packed position change (positionChange). */
    @Suppress("UNUSED_PARAMETER")
    fun positionChange(change: PointerChange, ignoreConsumed: Boolean): Long = change.positionChange().packedValue
}

/**
 * For example, a top of 3000 with a zoom of 2 gives 1500, and a zoom below 1 raises the top
 * instead.
 */
object ScaleMath {
    /** A chart's top altitude after a pinch by zoom: spreading the fingers (zoom > 1) lowers it. */
    fun applyFactor(scale: Float, zoom: Float): Float = scale / zoom
}

object CoroutineMarker {
    /**
     * The wrappers return this marker when they suspend, and callers must compare against it by
     * identity.
     */
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/**
 * The stdlib's RestrictedSuspendLambda as the pointer handlers extend it: create takes the
 * completion first, invokeSuspend the raw result. A resumed step that completes hands its result,
 * or its failure, to the completion.
 */
abstract class RestrictedSuspendLambdaBase(override val arity: Int, private val completion: CoroutineContinuation?) :
    CoroutineContinuation, FunctionBase<Any?> {
    /**
     * The context carries no dispatcher and no job.
     */
    override val context: CoroutineContext get() = EmptyCoroutineContext

    abstract fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // A failed resume rethrows inside runCatching, so invokeSuspend is skipped and the failure
        // passes straight on to the completion.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // The marker means the step suspended and will be resumed later, so the completion waits;
        // a null completion throws once a step finishes.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
