package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import com.sydafen.model.PlaceLocation
import com.sydafen.model.SavedPlace
import kotlin.coroutines.Continuation

// The forecast route's lambdas (ForecastScreensKt).

/** Two-argument lambdas: 10 saves a PlaceLocation as [id, name, latitude, longitude]; 11 is the no-op onPick default. */
class ConstantLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        10 -> (second as PlaceLocation).let { arrayListOf(it.id, it.name, it.latitude, it.longitude) }
        else -> Unit
    }
}

/**
 * One-argument lambdas: 7 restores a PlaceLocation saved by ConstantLambda(10); 8-13 are the no-op
 * defaults of the forecast content's callbacks; 14 is the mode transition (fade in over fade out).
 */
class LambdaHolder(private val kind: Int) : ChartDrawable {
    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> (value as List<*>).let { PlaceLocation(it[0] as String, it[1] as String, it[2] as Double, it[3] as Double) }
        14 -> with(value as AnimatedContentTransitionScope<*>) { fadeIn() togetherWith fadeOut() }
        else -> Unit
    }
}

/** No-argument lambdas: 16 the no-op default; 17 the favourite dialog's initial state (closed). */
class NoArgLambda(private val kind: Int) : Computation {
    override fun compute(): Any? = if (kind == 17) mutableStateOf(false) else Unit
}

/** The saved selection's initial value: the place the route was opened for. */
class LocationKeyBlock(private val kind: Int, private val location: PlaceLocation) : Computation {
    override fun compute(): Any? = mutableStateOf(location)
}

/** mutableStateSaver's save: the state's value through the inner saver. */
class ExtraFactory(private val kind: Int, private val saver: Saver<Any?, Any>) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, state: Any?): Any? = with(saver) { (scope as SaverScope).save((state as MutableState<*>).value) }
}

/** mutableStateSaver's restore: a state of the inner saver's restored value. */
class RestoreAdapter(private val kind: Int, private val saver: Saver<Any?, Any>) : ChartDrawable {
    override fun invoke(value: Any?): Any? = saver.restore(value!!)?.let { mutableStateOf(it) }
}

/** LaunchedEffect(viewModel, place): the view model shows the forecast of the selected place. */
class SelectionEffect(private val viewModel: ForecastViewModel, private val place: MutableState<*>, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.selectPlace(place.value as PlaceLocation)
        return Unit
    }
}

/** LaunchedEffect(viewModel) with the context: the view model needs nothing from it. */
class ContextEffect(private val viewModel: ForecastViewModel, private val context: Any?, completion: Continuation<*>?, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** A favourite picked in the dialog opens as the route's place (onPlaceClick with its location). */
class PlaceClickWrapper(private val onPlaceClick: ChartDrawable, private val kind: Int) : ChartDrawable {
    override fun invoke(value: Any?): Any? =
        onPlaceClick.invoke(if (value is SavedPlace) PlaceLocation.fromSavedPlace(value) else value)
}

/** A point picked on the forecast's small map: the saved selection becomes that point. */
class SelectionFunction(private val place: MutableState<Any?>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(latitude: Any?, longitude: Any?): Any? {
        place.value = PlaceLocation.fromSavedPlace(SavedPlace.fromCoordinates(latitude as Double, longitude as Double))
        return Unit
    }
}
