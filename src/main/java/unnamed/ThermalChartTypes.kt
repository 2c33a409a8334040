/*
 * Plain data the thermal chart reads. ChartData bundles one day's lists, and ChartSample and
 * ChartSegment place points and drawn extents in km. Three singletons each hold one updraft
 * property of ThermicForecastCell: low, nominal or high.
 */
package unnamed

import kotlin.reflect.KProperty1

/** The thermal chart's data for one day: slot start minutes, cells, cloud samples, per-slot diagnostics and altitude grid (km). */
class ChartData(
    val startMinutes: List<Int>,
    val cells: List<ThermicForecastCell>,
    val samples: List<ChartSample>,
    val slots: List<ThermicSlotDiagnostics>,
    val altitudeSteps: List<Float>,
)

/** A cloud sample of the thermal chart at a minute of the day and an altitude in km. */
class ChartSample(val startMinuteOfDayLocal: Int, val altitudeKm: Float)

/** The drawn part of a thermal cell, from bottomKm up to topKm. */
class ChartSegment(@JvmField val bottomKm: Float, @JvmField val topKm: Float)

/** The property references SpectrumResampler averages cells by. */
object NominalUpdraftWeighting {
    /**
     * As a KProperty1, WEIGHT can read its field from any cell through get, so one routine can
     * average by whichever of the three updrafts it is given.
     */
    @JvmField val WEIGHT: KProperty1<ThermicForecastCell, Float> = ThermicForecastCell::updraftNominalMps
}

object LowUpdraftWeighting {
    @JvmField val WEIGHT: KProperty1<ThermicForecastCell, Float> = ThermicForecastCell::updraftLowMps
}

object HighUpdraftWeighting {
    @JvmField val WEIGHT: KProperty1<ThermicForecastCell, Float> = ThermicForecastCell::updraftHighMps
}
