/*
 * Immutable value holding three chosen display units and compared field by field.
 */
package unnamed;

/**
 * Display units for wind speed, altitude and vertical speed.
 */
public final class DisplayUnits {

    public final WindSpeedUnit windSpeedUnit;
    public final AltitudeUnit altitudeUnit;
    public final VerticalSpeedUnit verticalSpeedUnit;

    public DisplayUnits(
            WindSpeedUnit windSpeedUnit,
            AltitudeUnit altitudeUnit,
            VerticalSpeedUnit verticalSpeedUnit
    ) {
        this.windSpeedUnit =  windSpeedUnit;
        this.altitudeUnit =  altitudeUnit;
        this.verticalSpeedUnit =  verticalSpeedUnit;
    }

    /**
     * Units are compared with == rather than equals, so two instances are equal only when all
     * three unit values are identical.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayUnits)) return false;
        DisplayUnits that = (DisplayUnits) o;
        if (windSpeedUnit != that.windSpeedUnit) return false;
        if (altitudeUnit != that.altitudeUnit) return false;
        return verticalSpeedUnit == that.verticalSpeedUnit;
    }

    /**
     * Each unit's hashCode is called, so every unit must be non-null here. The hash is (wind * 31
     * + altitude) * 31 + vertical.
     */
    @Override public int hashCode() {
        int result = windSpeedUnit.hashCode();
        result = 31 * result + altitudeUnit.hashCode();
        result = 31 * result + verticalSpeedUnit.hashCode();
        return result;
    }

    @Override public String toString() {
        return "DisplayUnits(" +
                "windSpeed=" + windSpeedUnit +
                ", altitude=" + altitudeUnit +
                ", verticalSpeed=" + verticalSpeedUnit +
                ")";
    }
}
