/*
 * Handles one pointer gesture as a restricted suspend block. After the first down, a comparator on
 * the down position picks either a one-finger horizontal drag or a marker-and-pinch-zoom mode.
 * Drag mode reports x movement to panSink; the other mode reports marker positions to eventSink
 * and zoom results to scaleSink. invokeSuspend may return the suspended marker at each
 * awaitFirstDown or awaitEvent, so every local it needs later is copied into the fields before
 * suspending and read back when step says where to resume. invoke builds a fresh copy through
 * create, which keeps the five lambdas and stores the pointer scope.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs

class GestureZoomCoroutine(
    private val comparator: (Any?, Any?) -> Any?,
    private val scaleSupplier: () -> Any?,
    private val eventSink: (Any?) -> Any?,
    private val scaleSink: (Any?) -> Any?,
    private val panSink: (Any?) -> Any?,
    completion: CoroutineContinuation?
) : RestrictedSuspendLambdaBase(2, completion), BinaryFunction {
    /**
     * Holds a FloatRef with the last x in drag mode (step 2) or a BooleanRef for the slop flag in
     * zoom mode (step 3); the cast on resume depends on step.
     */
    var cachedValue: Serializable? = null
    var anchorPoint: FloatRef? = null
    var currentPoint: FloatRef? = null
    /**
     * Product of every per-event zoom ratio since two or more pointers were first pressed; it
     * starts at 1.0.
     */
    var scaleFactor: Float = 0F
    /**
     * Starts from scaleSupplier and is updated through ScaleMath.applyFactor each time a zoom is
     * applied, then sent to scaleSink.
     */
    var initialScale: Float = 0F
    var startX: Float = 0F
    var startY: Float = 0F
    /**
     * Becomes 1 the first time two or more pointers are pressed and is never reset within one
     * gesture, so a later single-finger phase still counts as multi-touch at lift.
     */
    var pointersDown: Int = 0
    var step: Int = 0
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as PointerScope?
        return (create(p2 as CoroutineContinuation?, pointerScope) as GestureZoomCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val scaleSink = this.scaleSink
        val panSink = this.panSink
        val coroutine = GestureZoomCoroutine(comparator, scaleSupplier, eventSink, scaleSink, panSink, completion)
        coroutine.scope = value
        return coroutine
    }

    // step 1 waits for the first down, step 2 follows a one-finger drag, step 3 follows marker moves and pinch zoom
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Each entry first restores state according to step, then continues in the drag loop when
        // lastX is set or in the zoom loop otherwise; only step 0 calls awaitFirstDown.
        val scope = this.scope as PointerScope
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val label = step
        val eventSink = this.eventSink
        var startX = 0F
        var initialScale = 0F
        var pointersDown = 0
        var scaleFactor = 0F
        lateinit var currentPoint: FloatRef
        lateinit var anchorPoint: FloatRef
        lateinit var movedBeyondSlop: BooleanRef
        var startY = 0F
        var lastX: FloatRef? = null
        var event: Any?
        if (label == 3) {
            // Resuming at step 3 reloads the values saved before the suspension and takes the
            // awaited event from result.
            startY = this.startY
            startX = this.startX
            initialScale = this.initialScale
            pointersDown = this.pointersDown
            scaleFactor = this.scaleFactor
            currentPoint = this.currentPoint!!
            anchorPoint = this.anchorPoint!!
            movedBeyondSlop = cachedValue as BooleanRef
            CoroutineUtils.throwOnFailure(result)
            event = result
        } else if (label == 2) {
            // Resuming at step 2 needs only lastX, whose non-null value sends control to the drag
            // loop.
            lastX = cachedValue as FloatRef
            CoroutineUtils.throwOnFailure(result)
            event = result
        } else {
            val down: Any?
            if (label == 1) {
                CoroutineUtils.throwOnFailure(result)
                down = result
            } else if (label == 0) {
                CoroutineUtils.throwOnFailure(result)
                this.scope = scope
                step = 1
                // step is set to 1 before awaiting, so the resume enters the label-1 branch with
                // the down change as its result.
                down = PointerGestures.awaitFirstDown(scope, null, this, 2)
                if (down === suspended) {
                    return suspended
                }
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // the position packs x in the high 32 bits and y in the low 32 bits
            val packed = (down as PointerChange).position.packedValue
            val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
            val yBits = (packed and 0xFFFFFFFFL).toInt()
            val y = java.lang.Float.intBitsToFloat(yBits)
            // A false comparator result selects marker-and-zoom mode; true selects drag mode.
            if (!(comparator.invoke(x, y) as Boolean)) {
                initialScale = (scaleSupplier.invoke() as Number).toFloat()
                movedBeyondSlop = BooleanRef()
                // startX and anchorPoint take the low 32-bit coordinate and startY and
                // currentPoint take the high one; for a down whose high half is 40 and low half is
                // 70, startX is 70, startY is 40 and the first Marker is (70, 40, false).
                startX = java.lang.Float.intBitsToFloat(yBits)
                startY = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

                anchorPoint = FloatRef()
                anchorPoint.element = startX

                currentPoint = FloatRef()
                currentPoint.element = startY

                eventSink.invoke(Marker(anchorPoint.element, startY, false))

                // A new gesture starts with no multi-touch seen and a neutral accumulated zoom of
                // 1.0.
                pointersDown = 0
                scaleFactor = 1.0F
                this.scope = scope
                // All state is written to the fields before awaitEvent because, after a
                // suspension, control comes back only through a fresh invokeSuspend at step 3.
                cachedValue = movedBeyondSlop
                this.anchorPoint = anchorPoint
                this.currentPoint = currentPoint
                this.scaleFactor = scaleFactor
                this.pointersDown = pointersDown
                this.initialScale = initialScale
                this.startX = startX
                this.startY = startY
                step = 3
                event = scope.awaitEvent(PointerPass.Main, this)
                if (event === suspended) {
                    return suspended
                }
            } else {
                lastX = FloatRef()
                lastX.element = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
                this.scope = scope
                cachedValue = lastX
                step = 2
                event = scope.awaitEvent(PointerPass.Main, this)
                if (event === suspended) {
                    return suspended
                }
            }
        }

        if (lastX != null) {
            while (true) {
                val changes = (event as PointerEventData).changes as List<PointerChange>
                // Events in which any change is already consumed are skipped, and movement is
                // reported only while exactly one pointer is pressed.
                if (!changes.any { it.isConsumed() }) {
                    if (changes.count { it.pressed } == 1) {
                        val change = changes.firstOrNull { it.pressed }
                        if (change != null) {
                            val xBits = (change.position.packedValue shr 32).toInt()
                            // Example: with lastX at 100 and the pressed pointer now at x 112,
                            // panSink receives 12 and lastX becomes 112.
                            val delta = java.lang.Float.intBitsToFloat(xBits) - lastX.element
                            panSink.invoke(delta)
                            lastX.element = java.lang.Float.intBitsToFloat(xBits)
                            change.consume()
                        }
                    }
                }
                // Drag mode ends with Unit once no pointer is pressed; otherwise it saves lastX
                // and waits for the next event at step 2.
                if (!changes.any { it.pressed }) {
                    return UnitValue.INSTANCE
                }
                this.scope = scope
                cachedValue = lastX
                step = 2
                event = scope.awaitEvent(PointerPass.Main, this)
                if (event === suspended) {
                    return suspended
                }
            }
        }

        while (true) {
            val pointerEvent = event as PointerEventData
            val changes = pointerEvent.changes as List<PointerChange>
            if (!changes.any { it.isConsumed() }) {
                // With fewer than two pressed pointers the marker follows the first pressed one;
                // with none pressed nothing updates and the lift handling below runs.
                if (changes.count { it.pressed } < 2) {
                    val change = changes.firstOrNull { it.pressed }
                    if (change != null) {
                        val packed = change.position.packedValue
                        anchorPoint.element = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
                        currentPoint.element = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
                        // The slop flag is set once either coordinate moves more than touchSlop
                        // from the down position and is never cleared, so at lift it decides
                        // whether the final Marker is sent.
                        if (abs(anchorPoint.element - startX) > scope.viewConfiguration().touchSlop() ||
                            abs(currentPoint.element - startY) > scope.viewConfiguration().touchSlop()
                        ) {
                            movedBeyondSlop.element = true
                        }
                        eventSink.invoke(Marker(anchorPoint.element, currentPoint.element, false))
                    }
                } else {
                    // The first multi-touch event sends null to eventSink once, before any zoom
                    // handling.
                    if (pointersDown == 0) {
                        eventSink.invoke(null)
                        pointersDown = 1
                    }
                    val currentSize = GestureMath.centroidSize(pointerEvent, true)
                    val previousSize = GestureMath.centroidSize(pointerEvent, false)
                    // A zero centroid size on either side gives a neutral zoom of 1.0 and avoids
                    // dividing by zero.
                    val zoom = if (currentSize == 0.0F || previousSize == 0.0F) {
                        1.0F
                    } else {
                        currentSize / previousSize
                    }
                    // scaleFactor accumulates even before the threshold is passed, so small ratios
                    // add up: a previous size of 200 and a current size of 220 give zoom 1.1,
                    // scaleFactor 1.1, deviation 0.1 and 200 × 0.1 = 20, which with a touch slop
                    // of 8 applies the zoom.
                    scaleFactor *= zoom
                    val deviation = abs(1.0F - scaleFactor)
                    // scaleFactor is never reset within the gesture, so after the threshold is
                    // first met, each later event with a zoom other than 1 is applied as long as
                    // the product stays far enough from 1.
                    if (GestureMath.centroidSize(pointerEvent, false) * deviation > scope.viewConfiguration().touchSlop() && zoom != 1.0F) {
                        initialScale = ScaleMath.applyFactor(initialScale, zoom)
                        scaleSink.invoke(initialScale)
                        for (change in changes) {
                            // Only changes whose position moved are consumed; a change with a zero
                            // position delta stays unconsumed.
                            if (!OffsetMath.samePosition(PointerMath.positionChange(change, false), 0L)) {
                                change.consume()
                            }
                        }
                    }
                }
            }
            // While any pointer stays pressed, state is saved and the loop waits for the next
            // event at step 3.
            if (changes.any { it.pressed }) {
                this.scope = scope
                cachedValue = movedBeyondSlop
                this.anchorPoint = anchorPoint
                this.currentPoint = currentPoint
                this.scaleFactor = scaleFactor
                this.pointersDown = pointersDown
                this.initialScale = initialScale
                this.startX = startX
                this.startY = startY
                step = 3
                event = scope.awaitEvent(PointerPass.Main, this)
                if (event === suspended) {
                    return suspended
                }
                continue
            }
            // At lift, the final Marker with its flag set to true is sent only if no multi-touch
            // was seen and the pointer never passed the slop; otherwise eventSink gets null.
            if (pointersDown == 0 && !movedBeyondSlop.element) {
                eventSink.invoke(Marker(anchorPoint.element, currentPoint.element, true))
                return UnitValue.INSTANCE
            }
            eventSink.invoke(null)
            return UnitValue.INSTANCE
        }
    }
}
