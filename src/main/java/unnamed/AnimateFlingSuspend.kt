/*
 * Animates a fling from the owner's current offset to a target resolved from the scroller, passing
 * each step to the emitter. A target of NaN means no animation runs. The starting offset is held
 * in a mutable box that the step callback shares with the animation.
 */
package unnamed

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
        if (!target.isNaN()) {
            val velocityState = FloatBox()
            // A NaN offset would poison the animation, so it is treated as a start at 0.
            velocityState.value = if (owner.state.offset.get().isNaN()) {
                0.0f
            } else {
                owner.state.offset.get()
            }
            // The callback receives the same box read for the start value, so updates it makes
            // during the animation are seen through that box.
            val animationItemFactory = FlingStepCallback(
                emitter,
                velocityState,
                1
            )
            MathUtils.animate(
                velocityState.value,
                target,
                threshold,
                animationSpec,
                animationItemFactory
            )
        }
    }
}
