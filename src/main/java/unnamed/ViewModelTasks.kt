/*
 * Runs view-model work as suspend lambdas that take two arguments. invoke copies the task through
 * create and starts the copy. invokeSuspend starts run only once, so the resume that follows a
 * suspended run just ends the task with Unit. Each subclass keeps its inputs in fields and hands
 * them to the copy in create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.sydafen.model.SavedPlace
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The coroutines the view models launch, as suspend lambdas (the last constructor argument is an
 * index that no body reads). Each runs its body once.
 */
abstract class ViewModelTask(completion: Continuation<*>?) : SuspendLambda(2, completion as Continuation<Any?>?), BinaryFunction {
    /**
     * phase is 0 until run starts. It is set before starting, so the later resume does not start
     * run a second time.
     */
    private var phase = 0

    abstract suspend fun run()

    /**
     * A fresh copy runs for each call, so one instance can be invoked again and again; no create
     * reads p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ViewModelTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume is rethrown here, which ends the task with that failure.
        result.getOrThrow()
        if (phase != 0) return Unit
        phase = 1
        // This object is run's continuation, so a suspended run later resumes it. A run that
        // finishes without suspending has its result replaced by Unit.
        return if (::run.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }
}

/** Saves the place as a favourite under the name, and shows it so. */
class ForecastTask(
    private val viewModel: ForecastViewModel,
    private val place: SavedPlace,
    private val name: String,
    completion: Continuation<*>?,
    private val index: Int,
) : ViewModelTask(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ForecastTask(viewModel, place, name, completion, index)

    override suspend fun run() {
        val favorite = place.copy(name = name, isFavorite = true)
        viewModel.savedPlacesRepository.upsert(favorite)
        // compareAndSet swaps the selection to the favourite only while it still holds place, so a
        // selection changed during upsert is left alone.
        viewModel.selectedPlace.state.compareAndSet(place, favorite)
    }
}

/** Saves the place (already marked favourite) in the saved places. */
class FavoritePlaceTask(
    private val viewModel: PlacesViewModel,
    private val place: SavedPlace,
    completion: Continuation<*>?,
    private val index: Int,
) : ViewModelTask(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FavoritePlaceTask(viewModel, place, completion, index)

    override suspend fun run() {
        viewModel.savedPlacesRepository.upsert(place)
    }
}

/** Drops the forecasts held in memory after a data-mode change. */
class SettingsTask(
    private val viewModel: SettingsViewModel,
    completion: Continuation<*>?,
    private val index: Int,
) : ViewModelTask(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SettingsTask(viewModel, completion, index)

    override suspend fun run() {
        // Replacing the map with an empty one drops every cached forecast at once.
        viewModel.forecastRepository.cache.value = emptyMap()
    }
}
