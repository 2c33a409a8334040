/*
 * Bundles the three display units into named presets, and turns a preset into the DisplayUnits
 * that formatting code takes by copying its three units in order.
 */
package unnamed

/** The unit presets of the settings: units for wind speed, altitude and climb rate together. */
enum class UnitPreset(
    val windSpeedUnit: WindSpeedUnit,
    val altitudeUnit: AltitudeUnit,
    val verticalSpeedUnit: VerticalSpeedUnit,
) {
    METRIC(WindSpeedUnit.KMH, AltitudeUnit.METERS, VerticalSpeedUnit.MPS),
    SI(WindSpeedUnit.MPS, AltitudeUnit.METERS, VerticalSpeedUnit.MPS),
    AVIATION(WindSpeedUnit.KNOTS, AltitudeUnit.FEET, VerticalSpeedUnit.FPM),
}

/** The display units of a unit preset. */
object UnitSystems {
    @JvmStatic
    fun forPreset(preset: UnitPreset) = DisplayUnits(preset.windSpeedUnit, preset.altitudeUnit, preset.verticalSpeedUnit)
}
