/*
 * Works out the numbers behind a sounding chart: parcel paths over pressure levels, the axis
 * scale, grid levels and the map from screen position back to pressure. In createScale,
 * estimateStabilityFactor gives a height in km, altitudeToPressure turns it into the top of a
 * working window, filterLevels gathers profile temperatures inside that window, and logRatio
 * stretches the width to the whole chart. Every member is static, and the only fields are two
 * constant level lists.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.RangesKt;

public abstract class CloudBaseCalculator {
    /**
     * 1050, then every 25 hPa from 1000 down to 250: 32 values in descending order.
     */
    public static final List pressureLevels = CollectionsKt.listOf(new Float[]{1050.0f, 1000.0f, 975.0f, 950.0f, 925.0f, 900.0f, 875.0f, 850.0f, 825.0f, 800.0f, 775.0f, 750.0f, 725.0f, 700.0f, 675.0f, 650.0f, 625.0f, 600.0f, 575.0f, 550.0f, 525.0f, 500.0f, 475.0f, 450.0f, 425.0f, 400.0f, 375.0f, 350.0f, 325.0f, 300.0f, 275.0f, 250.0f});
    /**
     * Every 50 hPa from 1000 down to 250: 16 values in descending order. pressureGridLevels draws
     * from this list.
     */
    public static final List majorPressureLevels = CollectionsKt.listOf(new Float[]{1000.0f, 950.0f, 900.0f, 850.0f, 800.0f, 750.0f, 700.0f, 650.0f, 600.0f, 550.0f, 500.0f, 450.0f, 400.0f, 350.0f, 300.0f, 250.0f});

    /**
     * Standard-atmosphere height-to-pressure in hPa. Kilometres become meters, and negative
     * heights count as sea level. Example: 0 km gives 1013.25 and 5 km gives about 540.
     */
    public static final float altitudeToPressure(float altitudeKm) {
        float meters = altitudeKm * 1000.0f;
        return (float) Math.pow(1.0f - (meters < 0.0f ? 0.0f : meters) * 2.25577e-05f, 5.255879878997803) * 1013.25f;
    }

    /**
     * Traces a parcel from the surface point and returns Points from high to low pressure.
     * Potential temperature is fixed once from the surface values. Each pressure then gets its
     * height and temperature on its own.
     */
    public static final ArrayList parcelPathFromMarker(float surfaceTemperature, float surfacePressure, SoundingData data, List pressureLevels) {
        pressureLevels.getClass();
        float potential = Thermodynamics.temperatureToPotential(surfaceTemperature, surfacePressure);
        Float highestPressure = CollectionsKt.maxOrNull((Iterable<Float>) pressureLevels);
        float max = Math.max(surfacePressure, highestPressure != null ? highestPressure.floatValue() : surfacePressure);
        Float lowestPressure = CollectionsKt.minOrNull((Iterable<Float>) pressureLevels);
        // Joins the given levels, a 10 hPa ladder between the highest and lowest of those levels
        // and the surface, and the surface pressure itself. It then drops duplicates and sorts
        // high to low. Example: the default levels with surface 920 add a ladder of 81 values from
        // 1050 to 250.
        Iterable pressures = CollectionsKt.sortedWith(CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.plus(pressureLevels, stepRange(max, Math.min(surfacePressure, lowestPressure != null ? lowestPressure.floatValue() : surfacePressure), 10.0f)), surfacePressure)), ComparisonsKt.reverseOrder());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pressures, 10));
        for (Number number : (Iterable<Number>) pressures) {
            float floatValue = number.floatValue();
            Float interpolate = AtmosphereUtil.interpolate(data.temperatureProfile, floatValue, new LabelSpec(7));
            float altitude = interpolate != null ? interpolate.floatValue() : AtmosphereUtil.altitudeForPressure(floatValue);
            // For pressures of at least surfacePressure, including the surface itself, the parcel
            // keeps the fixed potential temperature. For lower pressures, iterateWetAdiabatic
            // carries the surface temperature up.
            float temperature = floatValue >= surfacePressure ? Thermodynamics.potentialToTemperature(potential, floatValue) : Thermodynamics.iterateWetAdiabatic(surfaceTemperature, surfacePressure, floatValue);
            arrayList.add(new Point(floatValue, temperature, Float.valueOf(altitude), 8));
        }
        return arrayList;
    }

    public static final ArrayList parcelPathFromTemperature(float surfaceTemperature, SoundingData data, List levels, List profile) {
        levels.getClass();
        profile.getClass();
        Point point = (Point) CollectionsKt.firstOrNull(data.dewPointProfile);
        // The start dew point is the first dew-point Point. When that profile is empty it is 8
        // below surfaceTemperature, so 20 gives 12. The sounding's own surface pressure is passed,
        // not a parameter.
        return AtmosphereUtil.computeHeights(profile, levels, surfaceTemperature, point != null ? point.temperature : surfaceTemperature - 8.0f, data.surfacePressure, 0.0f);
    }

    /**
     * Counts down from from by step while the value is still at least to, with both ends
     * inclusive. Example: (1050, 1020, 10) gives 1050, 1040, 1030, 1020. A from below to gives an
     * empty list. step must be above zero, or the loop never ends.
     */
    public static final List<Float> stepRange(float from, float to, float step) {
        List<Float> values = CollectionsKt.createListBuilder();
        for (; from >= to; from -= step) {
            values.add(Float.valueOf(from));
        }
        return CollectionsKt.build(values);
    }

    /**
     * The axis is centered on a rounded range fitted to the lower profile, but its width comes
     * from the pressure geometry. bottomPressure must be at least 300, because coerceIn throws
     * IllegalArgumentException when its upper bound falls below 250.
     */
    public static final ChartScale createScale(SoundingData data, float topPressure, float bottomPressure, float left, float top, float right, float bottom) {
        // The estimate is converted to a pressure, then bounded by coerceIn to 250 and 50 hPa above
        // the bottom.
        float coerceIn = RangesKt.coerceIn(altitudeToPressure(estimateStabilityFactor(data)), 250.0f, bottomPressure - 50.0f);
        AbstractList temperatureLevels = data.temperatureProfile;
        List<Float> temperatures = filterLevels(coerceIn, bottomPressure, temperatureLevels);
        AbstractList dewPointLevels = data.dewPointProfile;
        List<Float> dewPoints = filterLevels(coerceIn, bottomPressure, dewPointLevels);
        float minWidth = 6.0f;
        float width = 40.0f;
        ValueRange range;
        if (temperatures.isEmpty() && dewPoints.isEmpty()) {
            range = new ValueRange(-30.0f, 40.0f);
        } else {
            // prefer the levels below 650 hPa when there are any
            float lowerTop = Math.max(coerceIn, 650.0f);
            List<Float> lowerTemperatures = filterLevels(lowerTop, bottomPressure, temperatureLevels);
            List<Float> lowerDewPoints = filterLevels(lowerTop, bottomPressure, dewPointLevels);
            Float warmestValue = CollectionsKt.maxOrNull(lowerTemperatures.isEmpty() ? temperatures : lowerTemperatures);
            float warmest;
            if (warmestValue == null && (warmestValue = CollectionsKt.maxOrNull(temperatures)) == null) {
                warmest = 40.0f;
            } else {
                warmest = warmestValue;
            }
            if (!lowerTemperatures.isEmpty()) {
                temperatures = lowerTemperatures;
            }
            if (!lowerDewPoints.isEmpty()) {
                dewPoints = lowerDewPoints;
            }
            Float coldestValue = CollectionsKt.minOrNull(temperatures);
            float coldest = coldestValue != null ? coldestValue : warmest;
            Float driestValue = CollectionsKt.minOrNull(dewPoints);
            float driest;
            if (driestValue != null) {
                driest = driestValue;
                // Dew points reach at most 14 below the coldest temperature. Example: coldest -10
                // with a dew point of -40 gives driest -24.
                if (driest < coldest - 14.0f) {
                    driest = coldest - 14.0f;
                }
            } else {
                driest = coldest;
            }
            // upper ends as the largest of four values: the first temperature Point, the first
            // parcel Point, data.maxTemperature and warmest. Any of the first three that is
            // missing is replaced by warmest.
            Point lastTemperature = (Point) CollectionsKt.firstOrNull(temperatureLevels);
            float upper = lastTemperature != null ? lastTemperature.temperature : warmest;
            Point lastParcel = (Point) CollectionsKt.firstOrNull(data.parcelPath);
            float parcel = lastParcel != null ? lastParcel.temperature : warmest;
            Float maxTemperature = data.maxTemperature;
            float peak = maxTemperature != null ? maxTemperature.floatValue() : warmest;
            for (float candidate : new float[]{parcel, peak, warmest}) {
                upper = Math.max(upper, candidate);
            }
            // Margins: 6 degrees below the coldest value, 10 above the warmest. The span is
            // bounded by coerceIn to 34..48. The ends are rounded outward to tens. Example: min -5,
            // max 35 gives span 40 and center 15, so the range is [-10, 40].
            float min = Math.min(coldest, driest) - 6.0f;
            float max = upper + 10.0f;
            float span = RangesKt.coerceIn(max - min, 34.0f, 48.0f);
            float center = (min + max) / 2.0f;
            range = new ValueRange(((float) Math.floor((center - (span / 2.0f)) / 10.0f)) * 10.0f, ((float) Math.ceil((center + (span / 2.0f)) / 10.0f)) * 10.0f);
        }
        // width = 40 × logRatio(full) / logRatio(window). Example: bottom 1000, window top 500 and
        // chart top 250 give 40 × 1.386 / 0.693 = 80. A zero window ratio leaves width at 40.
        float logRatio = logRatio(bottomPressure, coerceIn);
        float logRatio2 = logRatio(bottomPressure, topPressure);
        if (logRatio > 0.0f) {
            width = 40.0f * (logRatio2 / logRatio);
        }
        // Widths under 6 are raised to 6. For example, a topPressure not below bottomPressure
        // makes logRatio2 zero and width 0, which becomes 6.
        float chartWidth = !(width < 6.0f) ? width : minWidth;
        float start = range.start;
        float end = range.end;
        float halfWidth = chartWidth / 2.0f;
        // Only the midpoint of the rounded range is kept. Example: [-10, 40] with chartWidth 80
        // becomes [-25, 55].
        return new ChartScale(topPressure, bottomPressure, new ValueRange(((start + end) / 2.0f) - halfWidth, ((start + end) / 2.0f) + halfWidth), left, top, right, bottom);
    }

    /**
     * Takes the temperatures of Points with pressure in [from, to], ends inclusive, in input
     * order. It then appends the findValueAt results at from and at to when they are not null. A
     * level exactly on an edge can appear twice, which leaves minima and maxima unchanged.
     */
    public static final List<Float> filterLevels(float from, float to, List list) {
        List<Float> values = CollectionsKt.createListBuilder();
        for (Object obj : list) {
            Point point = (Point) obj;
            float pressure = point.pressure;
            if (from <= pressure && pressure <= to) {
                values.add(Float.valueOf(point.temperature));
            }
        }
        Number findValueAt = AtmosphereUtil.findValueAt(from, list);
        if (findValueAt != null) {
            values.add(Float.valueOf(findValueAt.floatValue()));
        }
        Number findValueAt2 = AtmosphereUtil.findValueAt(to, list);
        if (findValueAt2 != null) {
            values.add(Float.valueOf(findValueAt2.floatValue()));
        }
        return CollectionsKt.build(values);
    }

    /**
     * Returns ln(bottom) - ln(top), or 0 unless both are positive and bottom exceeds top. Example:
     * (1000, 500) gives about 0.693.
     */
    public static final float logRatio(float bottom, float top) {
        return (bottom <= 0.0f || top <= 0.0f || bottom <= top) ? 0.0f : ((float) Math.log(bottom)) - ((float) Math.log(top));
    }

    /**
     * Height in meters comes from the first source that gives one: the last temperature Point's
     * altitude, then the last dew-point Point's altitude, then the wind sample with the lowest
     * pressure, then the last temperature Point's pressure or 250 hPa. The result is returned as
     * km clamped to 4.5..6.5.
     */
    public static final float estimateStabilityFactor(SoundingData data) {
        AbstractList temperatureLevels = data.temperatureProfile;
        Point first = (Point) CollectionsKt.lastOrNull(temperatureLevels);
        Float altitude = first != null ? first.altitude : null;
        if (altitude == null) {
            Point firstDewPoint = (Point) CollectionsKt.lastOrNull(data.dewPointProfile);
            altitude = firstDewPoint != null ? firstDewPoint.altitude : null;
        }
        float altitudeMeters;
        if (altitude != null) {
            altitudeMeters = altitude;
        } else {
            // sample with the lowest pressure
            Iterator it = data.windSamples.iterator();
            Object next = null;
            if (it.hasNext()) {
                next = it.next();
                if (it.hasNext()) {
                    float lowest = ((Sample) next).pressure;
                    do {
                        Object candidate = it.next();
                        float pressure = ((Sample) candidate).pressure;
                        // The strict comparison keeps the first of equal lowest pressures.
                        if (Float.compare(lowest, pressure) > 0) {
                            next = candidate;
                            lowest = pressure;
                        }
                    } while (it.hasNext());
                }
            }
            Sample sample = (Sample) next;
            Float sampleAltitude = null;
            if (sample != null) {
                sampleAltitude = Float.valueOf(AtmosphereUtil.altitudeForPressure(sample.pressure));
            }
            if (sampleAltitude != null) {
                altitudeMeters = sampleAltitude;
            } else {
                Point firstLevel = (Point) CollectionsKt.lastOrNull(temperatureLevels);
                altitudeMeters = AtmosphereUtil.altitudeForPressure(firstLevel != null ? firstLevel.pressure : 250.0f);
            }
        }
        // Altitude is taken as meters. Example: 3000 m gives 3.35 before coerceIn with bounds 4.5 and
        // 6.5.
        return RangesKt.coerceIn(altitudeMeters / 1000.0f + 0.35f, 4.5f, 6.5f);
    }

    /**
     * Keeps the majorPressureLevels entries at or above minPressure, in descending order. When
     * height gives under 28 per level, the list is thinned below. If no level matches, the result
     * is an empty list.
     */
    public static final List pressureGridLevels(float minPressure, float height) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : majorPressureLevels) {
            if (((Number) obj).floatValue() >= minPressure) {
                arrayList.add(obj);
            }
        }
        if (arrayList.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        if (height / arrayList.size() >= 28.0f) {
            return arrayList;
        }
        // too little room: keep only round and key levels
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object next = arrayList.get(i);
            float floatValue = ((Number) next).floatValue();
            // A level is kept if its integer part is a multiple of 100 or it is one of the six
            // listed. Example: minPressure 250 and height 400 give 16 levels at 25 each, so 11
            // stay: 1000, 950, 900, 850, 800, 700, 600, 500, 400, 300 and 250.
            if ((((int) floatValue) % 100 != 0) && !CollectionsKt.listOf(new Float[]{950.0f, 850.0f, 700.0f, 500.0f, 300.0f, 250.0f}).contains(Float.valueOf(floatValue))) {
                continue;
            }
            arrayList2.add(next);
        }
        return arrayList2;
    }

    /**
     * The position becomes a fraction of [rangeStart, rangeEnd], clamped to 0..1.
     * DrawContextUtils.interpolate combines it with the natural logs of both pressures, and exp
     * turns the result back into hPa. Positions past either end give that end's result. Both
     * pressures must be positive.
     */
    public static final float positionToPressure(float value, float rangeStart, float rangeEnd, float startPressure, float endPressure) {
        float logEnd = (float) Math.log(endPressure);
        float logStart = (float) Math.log(startPressure);
        return (float) Math.exp(DrawContextUtils.interpolate(logEnd, logStart, RangesKt.coerceIn((value - rangeStart) / (rangeEnd - rangeStart), 0.0f, 1.0f), logStart));
    }
}
