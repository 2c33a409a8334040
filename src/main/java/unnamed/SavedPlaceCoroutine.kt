package unnamed

import com.sydafen.model.PlaceLocation
import com.sydafen.model.SavedPlace

/**
 * Emits the saved place as a LocationEvent on repository.placeEvents, once per invocation.
 */
class SavedPlaceCoroutine(
    private val repository: PlacesModel,
    private val savedPlace: SavedPlace,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), BinaryFunction {
    private var phase: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle?
        return (create(p2 as CoroutineContinuation?, scope) as SavedPlaceCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return SavedPlaceCoroutine(repository, savedPlace, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val label = phase
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            val events = repository.placeEvents
            val location = LocationEvent(PlaceLocation.fromSavedPlace(savedPlace))
            phase = 1
            // emit may suspend. Because phase is already 1, the resume only checks the result and
            // returns Unit.
            if (events.emit(location, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
