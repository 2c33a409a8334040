/*
 * Names each rule that a hand-entered place can break and finds the first broken one. parse turns
 * the coordinate text into a latitude and longitude pair for the range checks.
 */
package unnamed

/**
 * Why the hand-entered favourite (name and "lat, lon") cannot be saved; each has its message in
 * ComposeLambda case 8. of() checks the name first, then the coordinates.
 */
enum class ValidationError {
    BLANK_NAME,
    NAME_TOO_LONG,
    BLANK_COORDINATES,
    COORDINATES_FORMAT,
    LATITUDE_OUT_OF_RANGE,
    LONGITUDE_OUT_OF_RANGE;

    companion object {
        const val MAX_NAME_LENGTH = 60

        /** The first error of the entry, or null when it can be saved. */
        @JvmStatic
        fun of(name: String, coordinates: String): ValidationError? {
            if (name.isBlank()) return BLANK_NAME
            // Only the trimmed name is counted, so surrounding spaces are free; 60 characters pass
            // and 61 fail.
            if (name.trim().length > MAX_NAME_LENGTH) return NAME_TOO_LONG
            if (coordinates.isBlank()) return BLANK_COORDINATES
            // For example, "46.5, 7.9" parses to (46.5, 7.9), while "46.5 7.9" has no comma and
            // gives COORDINATES_FORMAT.
            val latLon = parse(coordinates) ?: return COORDINATES_FORMAT
            // Both ranges include their ends, so 90.0 and -180.0 are accepted.
            if (latLon.first !in -90.0..90.0) return LATITUDE_OUT_OF_RANGE
            if (latLon.second !in -180.0..180.0) return LONGITUDE_OUT_OF_RANGE
            return null
        }

        /** "lat, lon" as two numbers, or null when it is not two numbers split by a comma. */
        @JvmStatic
        fun parse(coordinates: String): Pair<Double, Double>? {
            val parts = coordinates.split(',')
            // Decimal commas also fail here: "46,5, 7,9" splits into four parts.
            if (parts.size != 2) return null
            val lat = parts[0].trim().toDoubleOrNull() ?: return null
            val lon = parts[1].trim().toDoubleOrNull() ?: return null
            return lat to lon
        }
    }
}
