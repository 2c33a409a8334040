package unnamed

import com.sydafen.model.ForecastMode
import com.sydafen.model.ForecastModel
import com.sydafen.model.ForecastSnapshot
import com.sydafen.model.SavedPlace

/** What the forecast screen is asked for: the place, its snapshot, the user's selection, whether the snapshot is stale, and the status text of a failed load. */
data class ForecastRequest(
    @JvmField val place: SavedPlace?,
    @JvmField val snapshot: ForecastSnapshot?,
    @JvmField val selection: SelectionState,
    @JvmField val isStale: Boolean,
    @JvmField val statusText: String?,
)

/** The user's selection on the forecast screen: mode, day, hour of the sounding and the charts' top altitude. */
data class SelectionState(
    @JvmField val mode: ForecastMode,
    @JvmField val dayIndex: Int,
    @JvmField val selectedHour: Int,
    @JvmField val chartViewport: ChartViewport,
)

/**
 * What the screen states carry besides the forecast: the display units, the favourites (the field
 * windUnit; the favourite dialog and the small map list them) and chartStyle, which the view model
 * leaves null.
 */
data class PresentationSettings(
    @JvmField val unitSystem: DisplayUnits,
    @JvmField val windUnit: List<SavedPlace>,
    @JvmField val chartStyle: Any?,
)

/** One state of the forecast screen: no place, loading, error or the full charts (CloudItem). */
sealed interface ForecastState {
    /** The place shown, none before one is selected. */
    fun getCurrentPlace(): SavedPlace? = when (this) {
        is ForecastNoPlaceState -> null
        is ForecastErrorState -> place
        is ForecastLoadingState -> place
        is CloudItem -> place
    }

    fun getMode(): ForecastMode = when (this) {
        is ForecastNoPlaceState -> forecastMode
        is ForecastErrorState -> forecastMode
        is ForecastLoadingState -> forecastMode
        is CloudItem -> forecastMode
    }

    /** The selected day tab's index. */
    fun getSelectedItem(): Int = when (this) {
        is ForecastNoPlaceState -> dayIndex
        is ForecastErrorState -> dayIndex
        is ForecastLoadingState -> dayIndex
        is CloudItem -> dayIndex
    }

    fun getFavorites(): List<SavedPlace> = when (this) {
        is ForecastNoPlaceState -> favorites
        is ForecastErrorState -> favorites
        is ForecastLoadingState -> favorites
        is CloudItem -> favorites
    }

    /** The model the shown forecast came from, when one is known. */
    fun modelOverride(): ForecastModel? = when (this) {
        is ForecastNoPlaceState -> null
        is ForecastErrorState -> resolvedModel
        is ForecastLoadingState -> resolvedModel
        is CloudItem -> resolvedModel
    }
}

data class ForecastNoPlaceState(
    @JvmField val forecastMode: ForecastMode,
    @JvmField val dayIndex: Int,
    @JvmField val selectedModel: ForecastModel,
    @JvmField val models: List<ForecastModel>,
    @JvmField val unitSystem: DisplayUnits,
    @JvmField val favorites: List<SavedPlace>,
    @JvmField val chartStyle: Any?,
) : ForecastState

data class ForecastErrorState(
    @JvmField val message: String,
    @JvmField val place: SavedPlace,
    @JvmField val forecastMode: ForecastMode,
    @JvmField val dayIndex: Int,
    @JvmField val selectedModel: ForecastModel,
    @JvmField val resolvedModel: ForecastModel?,
    @JvmField val models: List<ForecastModel>,
    @JvmField val unitSystem: DisplayUnits,
    @JvmField val favorites: List<SavedPlace>,
    @JvmField val chartStyle: Any?,
) : ForecastState

data class ForecastLoadingState(
    @JvmField val place: SavedPlace,
    @JvmField val forecastMode: ForecastMode,
    @JvmField val dayIndex: Int,
    @JvmField val selectedModel: ForecastModel,
    @JvmField val resolvedModel: ForecastModel?,
    @JvmField val models: List<ForecastModel>,
    @JvmField val unitSystem: DisplayUnits,
    @JvmField val favorites: List<SavedPlace>,
    @JvmField val chartStyle: Any?,
) : ForecastState

/** The full forecast: the four charts of the selected day and hour, the day tabs (places), the title and the data's times. */
data class CloudItem(
    @JvmField val place: SavedPlace,
    @JvmField val forecastMode: ForecastMode,
    @JvmField val dayIndex: Int,
    @JvmField val chartViewport: ChartViewport,
    @JvmField val thermalChart: ChartData,
    @JvmField val sounding: SoundingData,
    @JvmField val hourlyChart: WindProfileData,
    @JvmField val cloudChart: WeatherStripData,
    @JvmField val places: List<DayLabel>,
    @JvmField val title: String,
    @JvmField val selectedModel: ForecastModel,
    @JvmField val resolvedModel: ForecastModel?,
    @JvmField val updatedAt: Long?,
    @JvmField val modelGeneratedAtMillis: Long?,
    @JvmField val elevationKm: Float,
    @JvmField val models: List<ForecastModel>,
    @JvmField val unitSystem: DisplayUnits,
    @JvmField val favorites: List<SavedPlace>,
    @JvmField val chartStyle: Any?,
) : ForecastState

/** A day tab: "Today" or the short weekday, and the date ("d MMM"). */
data class DayLabel(@JvmField val dayName: String, @JvmField val dateLabel: String)
