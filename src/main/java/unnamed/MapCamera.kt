package unnamed

/** Where the map camera looks: the centre in degrees and the zoom level. */
data class MapCamera(val latitude: Double, val longitude: Double, val zoom: Double)
