/*
 * Emits one LocationEvent built from a SavedPlace into the placeEvents of a PlacesViewModel, as a
 * two-phase suspend block. invoke makes a fresh copy through create and starts it with a
 * successful Unit result. Phase 0 starts the emit, and phase 1 completes after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import com.sydafen.model.PlaceLocation
import com.sydafen.model.SavedPlace

class SavedPlaceCoroutine(
    private val repository: PlacesViewModel,
    private val savedPlace: SavedPlace,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), BinaryFunction {
    private var phase: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(scope, p2 as Continuation<*>) as SavedPlaceCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The scope value is ignored; the copy keeps only the repository and the saved place.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SavedPlaceCoroutine(repository, savedPlace, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = phase
        if (label != 0) {
            if (label != 1) {
                // Any phase other than 0 or 1 reports an illegal state and returns null.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            val events = repository.placeEvents
            val location = LocationEvent(PlaceLocation.fromSavedPlace(savedPlace))
            // phase becomes 1 before the emit starts, so a resume after suspension only checks the
            // result and returns Unit.
            phase = 1
            // The emit runs as its own suspend lambda started with this block as its continuation,
            // and the suspended marker is passed straight through.
            if (suspend { events.emit(location) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
