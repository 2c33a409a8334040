/*
 * Runs a merged suspend lambda chosen by kind inside the coroutine machinery: invoke creates a
 * fresh copy bound to the caller's continuation and starts it at once. invokeSuspend starts the
 * body on first entry and returns the suspension marker if the body suspends. The resume re-enters
 * with phase already 1 and just returns Unit. The file-level suppressions let the class extend the
 * stdlib's internal SuspendLambda directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The app's merged suspend lambdas launched in a scope, picked by kind: 3 runs the forecast-cache
 * maintenance that the application starts (first = the ForecastCacheMaintenance).
 */
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), BinaryFunction {
    /**
     * Stays 0 until the body has been started; after that, every entry only finishes the
     * coroutine.
     */
    private var phase: Int = 0

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    /**
     * A new instance per call gives each launch its own phase, so one SuspendTask can be invoked
     * again and again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendTask(first, second, completion, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume throws here, before phase is looked at.
        CoroutineUtils.throwOnFailure(result)
        if (phase != 0) return Unit
        // phase is set before the body starts, so a resume after suspension takes the early return
        // above.
        phase = 1
        // The body may suspend; the resume then only checks the result and returns Unit.
        return if (suspend { run(kind) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }

    suspend fun run(kind: Int): Any? = when (kind) {
        // Kinds other than 3 finish immediately with Unit.
        3 -> (first as ForecastCacheMaintenance).pruneStoredForecasts()
        else -> Unit
    }
}
