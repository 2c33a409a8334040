package unnamed;

import com.sydafen.data.remote.PressureLevelPoint;
import java.util.Comparator;

/**
 * R8-merged comparators (sortedBy lambdas) of OpenMeteoPressureMapper: 20 and 21 order samples by
 * altitude, lowest first; 19 and 22 order pressure levels by pressure, highest (the surface side)
 * first.
 */
public final class ForecastComparator implements Comparator {
    public final int id;

    public ForecastComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.id) {
            case 20:
            case 21:
                return Double.compare(((AltitudeValuePoint) first).altitude, ((AltitudeValuePoint) second).altitude);
            default:
                return Integer.compare(((PressureLevelPoint) second).pressureHpa, ((PressureLevelPoint) first).pressureHpa);
        }
    }
}
