package unnamed

/** One sample of a level field for OpenMeteoPressureMapper's gap filling: its height (m) and value. */
data class AltitudeValuePoint(@JvmField val altitude: Double, @JvmField val value: Double)
