/*
 * Sorts points, table entries or chart samples for the Stüve and atmosphere code; the kind fixed
 * at construction decides what is compared and in which direction.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparators, one per kind: 2 and 3 order Points and 4 map entries of
 * AtmosphereUtil.ALTITUDE_BY_PRESSURE from high to low pressure (the bracketing searches need it);
 * 12 orders ChartSamples by altitude; 0 orders Points from high to low pressure (the Stüve parcel
 * path from the read-out up).
 */
public final class AscendingComparator implements Comparator {
    public final int kind;

    public AscendingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
            case 2:
            case 3:
                // The arguments are swapped, so higher pressure sorts first: comparing 850 with
                // 700 calls Float.compare(700, 850), which is negative and puts 850 ahead.
                return Float.compare(((Point) b).pressure, ((Point) a).pressure);
            case 4:
                // Keys may be any Number and are compared as floats, again highest first.
                return Float.compare(((Number) ((Map.Entry) b).getKey()).floatValue(), ((Number) ((Map.Entry) a).getKey()).floatValue());
            case 12:
                return Float.compare(((ChartSample) a).getAltitudeKm(), ((ChartSample) b).getAltitudeKm());
            default:
                // Any other kind is rejected at its first comparison, not at construction.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
