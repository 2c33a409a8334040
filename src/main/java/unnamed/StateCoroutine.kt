/*
 * Runs one of two suspend blocks for a StateOwner and a StateTarget, chosen by the private branch
 * field that each public constructor fixes. Branch 0 passes the target and payload to the owner's
 * updater.collect; branch 1 launches a StateCollector on the owner's host using the scope given to
 * invoke. invoke builds a fresh copy through create and starts it with a successful Unit result.
 * invokeSuspend runs phase 0 once and then phase 1 on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Both public constructors delegate here, so callers never pick the branch number directly.
 */
class StateCoroutine private constructor(
    private val branch: Int,
    private val owner: StateOwner,
    private val target: StateTarget,
    var payload: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), BinaryFunction {
    private var phase: Int = 0

    /**
     * Selects branch 0, whose payload is passed unchanged to updater.collect and is copied into
     * every instance that create makes.
     */
    constructor(owner: StateOwner, target: StateTarget, payload: Any?, completion: Continuation<*>?) :
        this(0, owner, target, payload, completion)

    /**
     * Selects branch 1 with a null payload; create later puts the scope from invoke there.
     */
    constructor(owner: StateOwner, target: StateTarget, completion: Continuation<*>?) :
        this(1, owner, target, null, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val branch = this.branch
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<*>
        when (branch) {
            0 -> return (create(scope, completion) as StateCoroutine).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, completion) as StateCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val branch = this.branch
        val target = this.target
        val owner = this.owner
        when (branch) {
            0 -> return StateCoroutine(owner, target, this.payload, completion)
            else -> {
                val coroutine = StateCoroutine(owner, target, completion)
                // Branch 1 replaces payload with the scope passed to invoke, and the launch step
                // reads it back as a CoroutineScope.
                coroutine.payload = value
                return coroutine
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val branch = this.branch
        var outcome: Any? = Unit
        when (branch) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = phase
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        // Any phase other than 0 or 1 reports an illegal state and yields null.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val updater = this.owner.updater
                    val payload = this.payload
                    // phase is set before collect, so a resume after suspension finishes with Unit
                    // instead of collecting again.
                    phase = 1
                    if (updater.collect(target, payload, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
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
                    // holder is null when invoke received a null scope, since create stores
                    // whatever value it was given.
                    val holder = this.payload as CoroutineScope?
                    val frame = Ref.ObjectRef<Any?>()
                    val owner: StateOwnerBase = this.owner
                    val host = owner.host
                    val collector = StateCollector(frame, holder, owner, target, 0)
                    phase = 1
                    // The launch result is returned as it is when it is the suspended marker;
                    // otherwise the block completes with Unit.
                    if (host.launch(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
