/*
 * Turns chart values into display strings in two steps: the number is scaled into the chosen unit
 * and rounded to a whole number, then the unit text is appended when asked. All altitude
 * formatting goes through formatValue, and speed formatting goes through formatWithUnit.
 */
package unnamed;

/**
 * The chart labels in the user's units: altitudes given in km (formatValue, formatTime) or m
 * (formatAltitude) shown in metres or feet, wind speeds given in km/h shown in the wind unit.
 */
public final class LabelFormatter {
    private LabelFormatter() {
    }

    /** An altitude grid label: the altitude in the altitude unit, without the unit. */
    public static String formatValue(float km, DisplayUnits units) {
        // Math.round rounds half up to the nearest integer, so 1.5 km shows as 4921 (from 4921.26)
        // in feet or 1500 in metres.
        float value = units.altitudeUnit == AltitudeUnit.FEET ? km * 3280.84F : km * 1000.0F;
        return String.valueOf(Math.round(value));
    }

    /** The altitude axis title: the altitude unit. */
    public static String unitLabel(DisplayUnits units) {
        return units.altitudeUnit == AltitudeUnit.FEET ? "ft" : "m";
    }

    /** A speed given in km/h, in the wind unit, with the unit when withUnit. */
    public static String formatWithUnit(float kmh, DisplayUnits units, boolean withUnit) {
        // Any unit other than m/s or knots keeps km/h; for example, 36 km/h shows as 10 in m/s and
        // 19 in knots (from 19.44).
        float value = units.windSpeedUnit == WindSpeedUnit.MPS ? kmh / 3.6F : units.windSpeedUnit == WindSpeedUnit.KNOTS ? kmh / 1.852F : kmh;
        String text = String.valueOf(Math.round(value));
        return withUnit ? text + " " + units.windSpeedUnit.symbol() : text;
    }

    public static String formatSpeed(float kmh, DisplayUnits units, boolean withUnit) {
        return formatWithUnit(kmh, units, withUnit);
    }

    /** An altitude given in km, with the unit when withUnit. */
    public static String formatTime(float km, DisplayUnits units, boolean withUnit) {
        return withUnit ? formatValue(km, units) + " " + unitLabel(units) : formatValue(km, units);
    }

    /** An altitude given in m, with the unit unless mask bit 8 leaves it at its default (no unit). */
    public static String formatAltitude(float m, DisplayUnits units, int mask) {
        // Metres become km first, so 1500 with mask 0 gives 1500 m, or 4921 ft.
        return formatTime(m / 1000.0F, units, (mask & 8) == 0);
    }
}
