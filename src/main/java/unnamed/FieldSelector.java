/*
 * Picks one measurement out of a PressureLevelPoint according to the id given at construction.
 */
package unnamed;

import com.sydafen.data.remote.PressureLevelPoint;

/**
 * Field selectors of OpenMeteoPressureMapper (Function1 on a PressureLevelPoint): 20 the
 * temperature, 21 the dew point, 22 the wind speed.
 */
public final class FieldSelector implements ChartDrawable {
    public final int id;

    public FieldSelector(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        PressureLevelPoint point = (PressureLevelPoint) value;
        switch (this.id) {
            case 20:
                return point.temperatureC;
            case 21:
                return point.dewPointC;
            // Any id other than 20 or 21 lands here, so an unknown id still returns the wind
            // speed.
            default:
                return point.windSpeedKmh;
        }
    }
}
