/*
 * Runs a suspend block that calls stop on a ScrollController with a priority chosen by
 * dispatchKind: 0 uses MutationPriority.Default and any other value uses
 * MutationPriority.UserInput. invoke makes a fresh copy through create and starts it with the unit
 * value. invokeSuspend calls stop once in phase 0 and completes in phase 1 when resumed.
 */
package unnamed

class DispatchCoroutine(
    private val scheduler: ScrollController,
    completion: CoroutineContinuation?,
    private val dispatchKind: Int
) : SuspendLambdaBase(2, completion), BinaryFunction {
    private var phase: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val dispatchKind = this.dispatchKind
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScopeHandle?
        val completion = p2 as CoroutineContinuation?
        when (dispatchKind) {
            0 -> return (create(completion, scope) as DispatchCoroutine).invokeSuspend(unit)
            else -> return (create(completion, scope) as DispatchCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * The scope value is ignored, and every kind other than 0 becomes 1, so a copy always takes
     * one of the two priority branches.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        when (dispatchKind) {
            0 -> return DispatchCoroutine(scheduler, completion, 0)
            else -> return DispatchCoroutine(scheduler, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val dispatchKind = this.dispatchKind
        var outcome: Any? = UnitValue.INSTANCE
        val scheduler = this.scheduler
        when (dispatchKind) {
            0 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val label = phase
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        // A phase other than 0 or 1 reports an illegal state and yields null.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // phase moves to 1 before stop is called, so a resume after suspension only
                    // checks the result and returns Unit instead of calling stop again.
                    phase = 1
                    // If stop returns the suspended marker the block returns it; otherwise it
                    // finishes at once with Unit.
                    if (scheduler.stop(MutationPriority.Default, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val label = phase
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val priority = MutationPriority.UserInput
                    phase = 1
                    if (scheduler.stop(priority, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
