/*
 * Runs one of six suspend bodies, chosen by kind, as a resumable state machine that is driven by
 * label. invoke makes a fresh copy through create and starts that copy with a success result.
 * create copies kind and the captured arguments, and for kinds 1 to 3 it stores the value it
 * receives in receiver. invokeSuspend sends each start and each resume to the body for kind. Each
 * body returns COROUTINE_SUSPENDED when a callee suspends, is later resumed with that callee's
 * result, and keeps what it needs across the suspension in receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.location.LocationManager
import android.location.LocationRequest
import android.os.Build
import android.os.Handler
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class LocationUpdatesCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body. It is 0 on the first run and is set just before each call
     * that may suspend, so the next resume carries on after that call; a value the body does not
     * handle throws IllegalStateException.
     */
    var label = 0
    /**
     * Picks the body in invokeSuspend and the constructor in create; any value other than 0 to 4
     * goes to stateCall and is copied as 5.
     */
    val kind: Int
    val firstArg: Any?
    val intervalMillis: Long
    val secondArg: Any?
    var receiver: Any? = null

    /**
     * Fixes kind at 4 and puts the owner in receiver, where offsetCall reads its u field on the
     * first run and create reads it again for the next copy.
     */
    constructor(
        owner: lk3,
        intervalMillis: Long,
        firstArg: pk3,
        secondArg: kk3,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 4
        receiver = owner
        this.intervalMillis = intervalMillis
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Takes intervalMillis second; create uses this order for kinds 0, 3 and 5.
     */
    constructor(
        firstArg: Any?,
        intervalMillis: Long,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.firstArg = firstArg
        this.intervalMillis = intervalMillis
        this.secondArg = secondArg
    }

    /**
     * Takes intervalMillis third; create uses this order for kinds 1 and 2. The Long sits in a
     * different position, so the two overloads keep distinct signatures.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        intervalMillis: Long,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.intervalMillis = intervalMillis
    }

    /**
     * Both branches make a new instance for the value and the continuation, then run it from label
     * 0 with Unit as the first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0, 4 -> (create(p1, p2 as Continuation<*>) as LocationUpdatesCoroutine).invokeSuspend(
            Result.success(Unit)
        )

        else -> (create(p1, p2 as Continuation<*>) as LocationUpdatesCoroutine).invokeSuspend(
            Result.success(Unit)
        )
    }

    /**
     * Gives each invocation its own instance, so label and receiver from an earlier run are never
     * reused. Kinds 1 to 3 store value as receiver, kind 4 carries this instance's receiver
     * forward, and kinds 0 and 5 ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val typedCompletion = completion as Continuation<Any?>
        return when (kind) {
            0 -> LocationUpdatesCoroutine(firstArg, intervalMillis, secondArg, typedCompletion, 0)
            1 -> LocationUpdatesCoroutine(firstArg, secondArg, intervalMillis, typedCompletion, 1)
                .also { it.receiver = value }

            2 -> LocationUpdatesCoroutine(firstArg, secondArg, intervalMillis, typedCompletion, 2)
                .also { it.receiver = value }

            3 -> LocationUpdatesCoroutine(firstArg, intervalMillis, secondArg, typedCompletion, 3)
                .also { it.receiver = value }

            4 -> LocationUpdatesCoroutine(
                receiver as lk3,
                intervalMillis,
                firstArg as pk3,
                secondArg as kk3,
                typedCompletion
            )

            else -> LocationUpdatesCoroutine(firstArg, intervalMillis, secondArg, typedCompletion, 5)
        } as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> pressReleaseCall(result)
        1 -> gpsUpdates(result)
        2 -> textClassifierCall(result)
        3 -> scaleCall(result)
        4 -> offsetCall(result)
        else -> stateCall(result)
    }

    // Waits for the first argument, then emits a press followed by its release.
    private fun pressReleaseCall(result: Result<Any?>): Any? {
        val interactions = secondArg as q82
        val suspended: Any = COROUTINE_SUSPENDED
        // release stays null on the first run and on the label 1 resume, which sends control into
        // the block that builds and sends the first value. At label 2 it is restored from
        // receiver, so that block is skipped.
        var release: or2? = null
        when (this.label) {
            0 -> {
                result.getOrThrow()
                this.label = 1
                // Awaits J on the first argument; once J returns or resumes this body, control
                // falls below with release still null.
                if ((firstArg as oh1).J(this) === suspended) return suspended
            }

            1 -> result.getOrThrow()
            2 -> {
                release = receiver as or2
                result.getOrThrow()
            }

            3 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (release == null) {
            val press = nr2(intervalMillis)
            release = or2(press)
            // or2 is built from press before the first send and kept in receiver, because if that
            // send suspends, the label 2 resume can only get it back from there.
            receiver = release
            this.label = 2
            if (interactions.a(press, this) === suspended) return suspended
        }
        // receiver is cleared before the final send, so the label 3 resume has nothing to restore
        // and just ends.
        receiver = null
        this.label = 3
        if (interactions.a(release, this) === suspended) return suspended
        return Unit
    }

    // Sends the last known location, then forwards location updates until the channel closes.
    private fun gpsUpdates(result: Result<Any?>): Any? {
        val manager = secondArg as LocationManager
        val settings = firstArg as LocationSettings
        // Read on every run, because both the last-known lookup and the update registration branch
        // on it.
        val quality = settings.priority
        // receiver is cleared before the last suspension, so label 2 resumes with null here.
        val callback = receiver as rs2?
        val suspended: Any = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // Picks the last known fix by priority: the passive provider for Lowest, the fused
                // provider on API 31 and above, and otherwise the best enabled provider for the
                // criteria, with GPS as the fallback. A missing fix gives null, which is still
                // sent.
                val bestLocation =
                    if (quality == LocationPriority.Lowest) {
                        manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                            ?.let { location -> un1.m(location) }
                    } else if (Build.VERSION.SDK_INT >= 31) {
                        manager.getLastKnownLocation(LocationManager.FUSED_PROVIDER)
                            ?.let { location -> un1.m(location) }
                    } else {
                        val bestProvider =
                            manager.getBestProvider(LocationSettings.criteriaFor(quality), true)
                        manager.getLastKnownLocation(bestProvider ?: LocationManager.GPS_PROVIDER)
                            ?.let { location -> un1.m(location) }
                    }
                // callback is the value given to invoke, which create stored in receiver; it is
                // written back here so the label 1 resume reads it again.
                receiver = callback
                this.label = 1
                // callback!! throws NullPointerException if invoke was given null. The first value
                // is sent before any update listener exists.
                if (callback!!.j.a(this, bestLocation) === suspended) return suspended
            }

            1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // One forwarder is registered below and then passed with the manager to j, so both refer
        // to the same listener instance.
        val locationCb = LocationForwarder(callback!!)
        // Registration follows the same three-way split as the last-known lookup, and each branch
        // passes intervalMillis through lm0.d.
        if (quality == LocationPriority.Lowest) {
            manager.requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER,
                lm0.d(intervalMillis),
                settings.minDistanceMeters,
                locationCb,
                BackgroundThread.get().looper
            )
        } else if (Build.VERSION.SDK_INT >= 31) {
            LocationRequests.verify()
            val builder = LocationRequests.builder(lm0.d(intervalMillis))
            val requestQuality = when (quality) {
                LocationPriority.Highest, LocationPriority.High -> LocationRequest.QUALITY_HIGH_ACCURACY
                LocationPriority.Balanced -> LocationRequest.QUALITY_BALANCED_POWER_ACCURACY
                LocationPriority.Low -> LocationRequest.QUALITY_LOW_POWER
                // Lowest is taken by the first branch above, so this arm cannot be reached from
                // here.
                LocationPriority.Lowest -> throw IllegalStateException("unreachable")
            }
            val request = builder
                .setQuality(requestQuality)
                .setMinUpdateDistanceMeters(settings.minDistanceMeters)
                .build()
            // Every branch uses the background thread's looper. Here it goes to a PostingExecutor
            // wrapping a Handler on that looper, and the other branches pass the looper directly.
            val execution = BackgroundThread.get().looper
            LocationRequests.requestUpdates(
                manager,
                request,
                PostingExecutor(Handler(execution), 1),
                locationCb
            )
        } else {
            val bestProvider = manager.getBestProvider(LocationSettings.criteriaFor(quality), true)
            // Falls back to GPS when getBestProvider finds no enabled provider that meets the
            // criteria.
            val provider = bestProvider ?: LocationManager.GPS_PROVIDER
            manager.requestLocationUpdates(
                provider,
                lm0.d(intervalMillis),
                settings.minDistanceMeters,
                locationCb,
                BackgroundThread.get().looper
            )
        }

        val removal = j(3, manager, locationCb)
        // receiver is cleared before this last call, which is why callback reads as null on the
        // label 2 resume; that branch returns before callback is used.
        receiver = null
        this.label = 2
        // sl1.n gets the callback and the value from j; when it returns or resumes at label 2, the
        // body ends with Unit.
        if (sl1.n(callback, removal, this) === suspended) return suspended
        return Unit
    }

    /**
     * Makes one call to lo2.a with the selection, the text, intervalMillis, and the TextClassifier
     * that create stored as receiver, then ends when that call returns or resumes.
     */
    private fun textClassifierCall(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val classifier = receiver as TextClassifier
                val textSelection = firstArg as lo2
                val text = secondArg as CharSequence
                this.label = 1
                if (lo2.a(
                        textSelection,
                        text,
                        intervalMillis,
                        classifier,
                        this
                    ) === suspended
                ) return suspended
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Reads receiver as the c43 given to invoke and gets target from logic.g(intervalMillis). It
     * then makes a single call to un1.j from 0 toward target, with an n block built from the
     * event, logic and scope.
     */
    private fun scaleCall(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val logic = firstArg as f43
                val scrollScope = receiver as c43
                val target = logic.g(intervalMillis)
                val event = secondArg as vv2
                val block = n(event, logic, scrollScope, 15)
                this.label = 1
                if (un1.j(
                        0.0f,
                        target, 0.0f, kt2.d0(0.0f, 0.0f, null, 7), block, this
                    ) === suspended
                ) return suspended
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun offsetCall(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // u is read from the owner that was given to the kind 4 constructor; a null u
                // skips the first step and goes straight to target.a.
                val update = (receiver as lk3).u
                if (update != null) {
                    this.label = 1
                    // When this call returns COROUTINE_SUSPENDED the body suspends too, and the
                    // later resume lands at label 1, which falls through to target.a.
                    if (zl3(update.k, this, 0).invokeSuspend(Result.success(Unit)) === suspended) {
                        return suspended
                    }
                }
            }

            1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val target = firstArg as pk3
        val value = secondArg as kk3
        // Set before the second call whether or not the first step ran, so any resume after
        // target.a ends the body.
        this.label = 2
        if (target.a(value, this) === suspended) return suspended
        return Unit
    }

    // Cancels a pending press stored in the state, then emits and stores a new press.
    private fun stateCall(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        // owner may be null; in that case nothing is sent and state is only updated directly.
        val owner = secondArg as q82?
        val state = firstArg as r92
        val extraView: nr2
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // A non-null earlier value is wrapped in mr2 and sent to owner before state is
                // cleared; with no owner it is cleared without sending.
                val previous = state.value as nr2?
                if (previous != null) {
                    val cancel = mr2(previous)
                    if (owner != null) {
                        // state is parked in receiver so the label 1 resume can clear it after the
                        // send completes.
                        receiver = state
                        this.label = 1
                        if (owner.a(cancel, this) === suspended) return suspended
                    }
                    state.value = null
                }
            }

            1 -> {
                val pendingState = receiver as r92
                result.getOrThrow()
                pendingState.value = null
            }

            2 -> {
                extraView = receiver as nr2
                result.getOrThrow()
                state.value = extraView
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A fresh nr2 from intervalMillis is sent to owner first and stored in state only after
        // the send finishes, either straight away or on the label 2 resume; with no owner it is
        // stored at once.
        extraView = nr2(intervalMillis)
        if (owner != null) {
            receiver = extraView
            this.label = 2
            if (owner.a(extraView, this) === suspended) return suspended
        }
        state.value = extraView
        return Unit
    }
}
