/*
 * Sorts altitude samples and pressure levels for the pressure mapper. One class covers several
 * orderings, and the id given at construction picks which one applies. pressureHpa is read only by
 * the distance ordering. The comparator is raw, so each case casts its arguments to the element
 * type that case expects.
 */
package unnamed;

import com.sydafen.data.remote.PressureLevelPoint;
import java.util.Comparator;

/**
 * Comparators (sortedBy lambdas) of OpenMeteoPressureMapper: 20 and 21 order samples by altitude,
 * lowest first; 19 orders pressure levels by pressure, highest (the surface side) first; 22 orders
 * them by distance from pressureHpa, farthest first.
 */
public final class ForecastComparator implements Comparator {
    public final int id;
    public final int pressureHpa;

    public ForecastComparator(int id) {
        // With one argument the reference pressure is left at 0, which only case 22 reads.
        this(id, 0);
    }

    public ForecastComparator(int id, int pressureHpa) {
        this.id = id;
        this.pressureHpa = pressureHpa;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.id) {
            case 20:
            case 21:
                // Equal altitudes compare as 0, so a stable sort keeps their input order.
                return Double.compare(((AltitudeValuePoint) first).altitude, ((AltitudeValuePoint) second).altitude);
            case 22:
                // The arguments are swapped so the larger distance sorts first: with pressureHpa
                // 850, a 500 hPa level (350 away) comes before a 700 hPa level (150 away).
                return Integer.compare(Math.abs(((PressureLevelPoint) second).pressureHpa - this.pressureHpa),
                        Math.abs(((PressureLevelPoint) first).pressureHpa - this.pressureHpa));
            default:
                // Every id other than 20, 21 and 22 lands here. Comparing second against first
                // puts 1000 hPa before 850 hPa.
                return Integer.compare(((PressureLevelPoint) second).pressureHpa, ((PressureLevelPoint) first).pressureHpa);
        }
    }
}
