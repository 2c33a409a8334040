/*
 * Drives a float velocity toward rest one frame at a time through a frame clock, and allows only
 * one run at a time per instance. runAnimation is a resumable state machine whose continuation
 * holds the motion scale, the per-frame callback and the after-frame listener across each awaited
 * frame. Each frame runs a FrameStep and then the listener, and the loop goes on while velocity is
 * at least 0.01 and the scale is nonzero. A final settle frame follows when velocity is still
 * nonzero. Whether the run ends normally or by an exception, it resets lastFrameTime,
 * velocityVector and isAnimating.
 */
package unnamed

import kotlin.math.abs

class FloatAnimatable(
    frame: AnimationSpecHolder
) {
    /**
     * Set at the start of a run and cleared on every exit, so calling runAnimation again while a
     * run is in progress fails the precondition check.
     */
    @JvmField
    var isAnimating: Boolean = false

    @JvmField
    var velocity: Float = 0F

    @JvmField
    val scope: VectorizedSpec = frame.vectorize(Converters.floatConverter)

    /**
     * Long.MIN_VALUE is the value restored at the end of each run.
     */
    @JvmField
    var lastFrameTime: Long = Long.MIN_VALUE

    @JvmField
    var velocityVector: FloatVector = zeroVelocity

    fun runAnimation(block: ValueConsumer, initial: FrameListener, continuation: BaseContinuation): Any? {
        val frame: FloatAnimatableContinuation
        // A continuation of this type whose label has the sign bit set is reused, and the bit is
        // cleared by subtracting Int.MIN_VALUE; any other continuation is wrapped in a new frame.
        if (continuation is FloatAnimatableContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = FloatAnimatableContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val label = frame.label
        val zeroVelocity = FloatAnimatable.zeroVelocity
        var scale = 0F
        var onFrame: UnaryFunction? = null
        val afterFrame: NoArgFunction
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                if (isAnimating) {
                    Preconditions.checkFailed("animateToZero called while previous animation is running")
                }
                val context = frame.callContext
                val motionScale = context.get(ContextElementKeys.motionScale) as MotionScale?
                scale = motionScale?.scale() ?: 1.0F
                isAnimating = true
                onFrame = block
                afterFrame = initial
            }
            1 -> {
                scale = frame.heldScale
                afterFrame = frame.heldListener
                onFrame = frame.heldCallback as UnaryFunction
            }
            2 -> {
                afterFrame = frame.heldCallback as NoArgFunction
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 2) {
                CoroutineUtils.throwOnFailure(result)
                afterFrame.invoke()
            } else {
                var keepRunning = true
                if (label == 1) {
                    CoroutineUtils.throwOnFailure(result)
                    afterFrame.invoke()
                    // A zero scale matches the do-while exit condition, so resuming after a frame
                    // at scale 0 does not start another frame.
                    if (scale == 0.0F) {
                        keepRunning = false
                    }
                }
                if (keepRunning) {
                    do {
                        // Example: with a starting velocity of 0.005 the loop breaks before any
                        // frame and only the settle frame runs; with velocity 0 neither runs and
                        // the method returns Unit without suspending.
                        if (abs(velocity) < 0.01F) {
                            break
                        }
                        val frameStep = FrameStep(this, scale, onFrame)
                        // The callback, listener and scale are stored in the continuation before
                        // suspending because the locals are lost; label 1 restores them on resume.
                        frame.heldCallback = onFrame
                        frame.heldListener = afterFrame
                        frame.heldScale = scale
                        frame.label = 1
                        if (CoroutineUtils.frameClock(frame.callContext).awaitFrame(frame, frameStep) === suspended) {
                            return suspended
                        }
                        afterFrame.invoke()
                    } while (scale != 0.0F)
                }
                // a last frame settles any velocity left below the threshold
                if (abs(velocity) != 0.0F) {
                    val settle = MergedLambda(22, this, onFrame)
                    // Only the listener is needed after the settle frame, so it goes into
                    // heldCallback and label 2 reads it back from there.
                    frame.heldCallback = afterFrame
                    frame.heldListener = null
                    frame.label = 2
                    if (CoroutineUtils.frameClock(frame.callContext).awaitFrame(frame, settle) === suspended) {
                        return suspended
                    }
                    afterFrame.invoke()
                }
            }
        } catch (e: Throwable) {
            // State is reset before the exception is rethrown, so a failed or cancelled run does
            // not leave isAnimating set.
            lastFrameTime = Long.MIN_VALUE
            velocityVector = zeroVelocity
            isAnimating = false
            throw e
        }
        lastFrameTime = Long.MIN_VALUE
        velocityVector = zeroVelocity
        isAnimating = false
        return UnitValue.INSTANCE
    }

    companion object {
        @JvmField
        val zeroVelocity: FloatVector = FloatVector(0.0F)
    }
}
