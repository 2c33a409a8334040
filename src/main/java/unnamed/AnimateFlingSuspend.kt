package unnamed

import kotlin.jvm.internal.Ref.FloatRef

class AnimateFlingSuspend(
    private val owner: FlingOwner,
    private val threshold: Float,
    private val animationSpec: AnimationSpec
) {
    suspend fun invoke(
        emitter: Emitter,
        velocitySource: VelocitySource,
        scroller: Scroller
    ) {
        val target = velocitySource.resolveTarget(scroller)
        // A NaN target means no fling, so no animation starts.
        if (!target.isNaN()) {
            val velocityState = FloatRef()
            // A NaN offset starts the animation from 0 instead of carrying NaN into it.
            velocityState.element = if (owner.state.offset.get().isNaN()) {
                0.0f
            } else {
                owner.state.offset.get()
            }
            val animationItemFactory = FlingStepCallback(
                emitter,
                velocityState,
                1
            )
            MathUtils.animate(
                velocityState.element,
                target,
                threshold,
                animationSpec,
                animationItemFactory
            )
        }
    }
}
