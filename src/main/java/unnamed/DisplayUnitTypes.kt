/*
 * Unit choices for wind speed, altitude and climb rate; only wind speed carries a display label.
 */
package unnamed

/** The units a DisplayUnits shows wind speed in; symbol() is the label drawn beside values. */
enum class WindSpeedUnit(private val label: String) {
    KMH("km/h"),
    MPS("m/s"),
    KNOTS("kt");

    fun symbol(): String = label
}

/** The units a DisplayUnits shows altitudes in. */
enum class AltitudeUnit { METERS, FEET }

/** The units a DisplayUnits shows climb rates in. */
enum class VerticalSpeedUnit { MPS, FPM }
