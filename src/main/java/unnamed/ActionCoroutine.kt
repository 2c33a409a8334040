/*
 * Runs a two-argument suspend block that collects the events of a StateHolder through an
 * ActionHandler bound to an ActionTarget and tagged with a branch number of 0, 1 or 2. invoke
 * builds a fresh copy through create and starts it with the unit value, so each call gets its own
 * phase counter. invokeSuspend works in two phases: phase 0 starts collection, and phase 1 is the
 * resume path once collection has finished. The three branches differ only in the number handed to
 * ActionHandler.
 */
package unnamed

/**
 * branch picks the handler kind, and create maps any value other than 0 or 1 onto 2.
 */
class ActionCoroutine(
    private val action: StateHolder,
    private val dispatchHost: ActionTarget,
    completion: CoroutineContinuation?,
    private val branch: Int
) : SuspendLambdaBase(2, completion), BinaryFunction {
    /**
     * Phase 0 means the block has not started and 1 means collection has started, so the next
     * entry is a resume; any other value falls to the illegal-state path.
     */
    private var phase: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val branch = this.branch
        val unit = UnitValue.INSTANCE
        // The scope is passed on to create, which does not keep it, so the new instance depends
        // only on action, dispatchHost and branch.
        val scope = p1 as CoroutineScopeHandle?
        val completion = p2 as CoroutineContinuation?
        when (branch) {
            0 -> return (create(completion, scope) as ActionCoroutine).invokeSuspend(unit)
            1 -> return (create(completion, scope) as ActionCoroutine).invokeSuspend(unit)
            else -> return (create(completion, scope) as ActionCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Copies action and dispatchHost into a new instance with the given completion; for example,
     * branch 7 yields a copy with branch 2, which later collects with ActionHandler(dispatchHost,
     * 2).
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        when (branch) {
            0 -> {
                val dispatchHost = this.dispatchHost
                return ActionCoroutine(action, dispatchHost, completion, 0)
            }
            1 -> {
                val dispatchHost = this.dispatchHost
                return ActionCoroutine(action, dispatchHost, completion, 1)
            }
            else -> {
                val dispatchHost = this.dispatchHost
                return ActionCoroutine(action, dispatchHost, completion, 2)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val branch = this.branch
        var outcome: Any? = UnitValue.INSTANCE
        val dispatchHost = this.dispatchHost
        val action = this.action
        when (branch) {
            0 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val label = phase
                if (label != 0) {
                    if (label == 1) {
                        // On resume the result is checked and the block completes with Unit.
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val events = action.events
                    val handler = ActionHandler(dispatchHost, 0)
                    // phase is set before collectWith so that, if collection suspends, the later
                    // resume enters the label-1 path instead of starting a second collection.
                    phase = 1
                    // When collectWith returns the suspended marker, that marker is returned so
                    // the caller waits; any other return means collection finished at once and the
                    // block yields Unit.
                    if (EventFlow.collectWith(events, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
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
                    val events = action.events
                    val handler = ActionHandler(dispatchHost, 1)
                    phase = 1
                    if (EventFlow.collectWith(events, handler, this) === suspended) {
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
                    val events = action.events
                    val handler = ActionHandler(dispatchHost, 2)
                    phase = 1
                    if (EventFlow.collectWith(events, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
