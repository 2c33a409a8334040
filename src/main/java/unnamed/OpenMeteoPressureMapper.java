/*
 * Converts an Open-Meteo hourly forecast response into HourlyForecastData, turning per-level
 * series into a vertical profile of PressureLevelPoint values for each hour and the daily series
 * into DailyForecast entries. For each timestamp, toHourlyForecastData reads every per-level
 * series at that hour's index, keeps the levels that have a temperature, then fills the remaining
 * standard levels in pressureLevelsHpa by estimating them from the levels already present. Filling
 * uses pressureToAltitude to place levels on a height axis, interpolateValueAtAltitude for scalar
 * fields, an unwrapped angular form of the same search for wind direction, and fitLinearValue
 * whenever the target lies outside the samples. The daily series must share one length before any
 * day is built.
 */
package unnamed;

import com.sydafen.data.remote.HourlyForecastData;
import com.sydafen.data.remote.HourlyPoint;
import com.sydafen.data.remote.OpenMeteoDailyResponse;
import com.sydafen.data.remote.OpenMeteoForecastResponse;
import com.sydafen.data.remote.OpenMeteoHourlyForecastResponse;
import com.sydafen.data.remote.OpenMeteoHourlyResponse;
import com.sydafen.data.remote.PressureLevelPoint;
import com.sydafen.model.DailyForecast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

/**
 * Holds only static members, so it is used through the class name and never instantiated; all
 * methods are pure functions of their arguments.
 */
public abstract class OpenMeteoPressureMapper {
    /**
     * The 19 standard levels, from 1000 down to 250 hPa. Their order sets the order in which each
     * hour's levels are read and in which missing levels are filled, and only these pressures ever
     * appear in a built profile.
     */
    public static final List<Integer> pressureLevelsHpa = ListUtils.listOf(new Integer[]{1000, 975, 950, 925, 900, 875, 850, 800, 750, 700, 650, 600, 550, 500, 450, 400, 350, 300, 250});

    /**
     * Standard-atmosphere height for a pressure: 44330 × (1 − (p / 1013.25)^0.1903). A pressure of
     * 1013.25 hPa gives 0 m, 850 hPa gives about 1457 m and 500 hPa about 5575 m, so lower
     * pressures always map to greater heights.
     */
    public static final double pressureToAltitude(int pressureHpa) {
        // The int is divided by a double literal, so the division is done in floating point and
        // keeps the fraction.
        double ratio = pressureHpa / 1013.25;
        return 44330.0 * (1.0 - Math.pow(ratio, 0.1903));
    }

    /**
     * Estimates a field at a height from the levels in points, using the selector to pull the
     * value out of each level. Levels whose selected value is null are dropped; inside the sampled
     * range the two bracketing samples are blended linearly, and outside it fitLinearValue
     * extrapolates. Returns null only when no level has a value.
     */
    public static final Double interpolateValueAtAltitude(double altitudeM, List<PressureLevelPoint> points, ChartDrawable selector) {
        ArrayList samples = new ArrayList<>();
        for (PressureLevelPoint point : points) {
            // The selector returns a nullable Double per level; a null means that level carries no
            // value for this field and contributes no sample.
            Double value = (Double) selector.invoke(point);
            if (value != null) {
                Double height = point.geopotentialHeightM;
                // A level's own geopotential height is preferred as its altitude; only when it is
                // missing does the standard-atmosphere height from its pressure stand in.
                samples.add(new AltitudeValuePoint(height != null ? height.doubleValue() : pressureToAltitude(point.pressureHpa), value.doubleValue()));
            }
        }
        // The searches below rely on the samples being ordered by ascending altitude, so the first
        // match going forwards and the first match going backwards bracket the target.
        List sorted = CollectionUtils.sortedWith(samples, new ForecastComparator(21));
        // With zero or one usable sample there is nothing to interpolate: one sample is returned
        // as is at any altitude, none gives null.
        if (sorted.size() < 2) {
            AltitudeValuePoint single = (AltitudeValuePoint) CollectionUtils.firstOrNull(sorted);
            return single != null ? Double.valueOf(single.value) : null;
        }
        // last sample at or below the target altitude
        int belowIndex = -1;
        ListIterator backwards = sorted.listIterator(sorted.size());
        while (backwards.hasPrevious()) {
            if (((AltitudeValuePoint) backwards.previous()).altitude <= altitudeM) {
                // After previous() the cursor sits before the matched element, so nextIndex() is
                // that element's own index.
                belowIndex = backwards.nextIndex();
                break;
            }
        }
        // first sample at or above the target altitude
        int aboveIndex = -1;
        int index = 0;
        for (Object sample : sorted) {
            if (((AltitudeValuePoint) sample).altitude >= altitudeM) {
                aboveIndex = index;
                break;
            }
            index++;
        }
        // Both indexes must exist and differ for a bracket; a target below every sample leaves
        // belowIndex at −1 and one above every sample leaves aboveIndex at −1, so both fall
        // through to extrapolation.
        if (belowIndex >= 0 && aboveIndex >= 0 && belowIndex != aboveIndex) {
            AltitudeValuePoint below = (AltitudeValuePoint) sorted.get(belowIndex);
            AltitudeValuePoint above = (AltitudeValuePoint) sorted.get(aboveIndex);
            double span = above.altitude - below.altitude;
            // Linear blend by distance: samples (1000 m, 10) and (2000 m, 4) at a target of 1500 m
            // give 10 + (4 − 10) × 0.5 = 7. A span under 1e-06 m would divide by almost zero, so
            // the lower value is returned instead.
            return !(Math.abs(span) < 1e-06) ? below.value + (above.value - below.value) * ((altitudeM - below.altitude) / span) : below.value;
        }
        // outside the sampled range: extrapolate with a linear fit over the nearest samples
        return fitLinearValue(altitudeM > ((AltitudeValuePoint) CollectionUtils.last(sorted)).altitude
                ? CollectionUtils.takeLast(sorted, Math.min(sorted.size(), 4))
                : CollectionUtils.take(sorted, Math.min(sorted.size(), 4)), altitudeM);
    }

    /**
     * Ordinary least-squares line through (altitude, value) pairs, evaluated at altitudeM. Slope
     * is Σ(value − mean value)(altitude − mean altitude) / Σ(altitude − mean altitude)², and the
     * line passes through the two means. Example: (0 m, 10), (1000 m, 4), (2000 m, −2) have means
     * 1000 and 4, slope −12000 / 2000000 = −0.006, so 3000 m gives 4 + 2000 × (−0.006) = −8.
     */
    public static final Double fitLinearValue(List<AltitudeValuePoint> sortedPoints, double altitudeM) {
        if (sortedPoints.isEmpty()) {
            return null;
        }
        // One point has no slope, so its value is returned for every altitude.
        if (sortedPoints.size() == 1) {
            return ((AltitudeValuePoint) CollectionUtils.first(sortedPoints)).value;
        }
        // Presized to the input size so the copy does not regrow.
        ArrayList altitudes = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sortedPoints, 10));
        for (AltitudeValuePoint point : sortedPoints) {
            altitudes.add(Double.valueOf(point.altitude));
        }
        double meanAltitude = CollectionUtils.average(altitudes);
        ArrayList values = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sortedPoints, 10));
        for (AltitudeValuePoint point : sortedPoints) {
            values.add(Double.valueOf(point.value));
        }
        double meanValue = CollectionUtils.average(values);
        double sumProducts = 0.0;
        double sumSquares = 0.0;
        for (AltitudeValuePoint point : sortedPoints) {
            double deviation = point.altitude - meanAltitude;
            sumSquares += deviation * deviation;
        }
        // When every altitude is the same the squared spread is zero and the slope is undefined;
        // the last point's value is returned rather than dividing by zero.
        if (Math.abs(sumSquares) < 1e-06) {
            return ((AltitudeValuePoint) CollectionUtils.last(sortedPoints)).value;
        }
        for (AltitudeValuePoint point : sortedPoints) {
            double deviation = point.altitude - meanAltitude;
            sumProducts += (point.value - meanValue) * deviation;
        }
        // Intercept form around the means: value = mean value + slope × (altitudeM − mean
        // altitude).
        return (altitudeM - meanAltitude) * (sumProducts / sumSquares) + meanValue;
    }

    /**
     * Builds one HourlyPoint per entry in the hourly time list, each with a vertical profile
     * filled to the standard levels, plus the daily forecasts when a daily block is present. Every
     * hourly series, per-level or surface, is read at the same position as its timestamp, and a
     * series that is absent or shorter than the time list yields null for that hour.
     */
    public static final HourlyForecastData toHourlyForecastData(OpenMeteoHourlyForecastResponse response) {
        OpenMeteoHourlyResponse hourly = response.hourly;
        // The time list drives the hour count; the other hourly series are indexed by each
        // timestamp's position in it.
        Iterable times = hourly.time;
        // Pairs each pressure with its temperature series and drops pairs whose series is null, so
        // the map has keys only for levels the response carried and lookups for others return
        // null. The six maps below are built the same way for the other per-level fields.
        Map temperatureByLevel = MapUtils.toMap(ArrayUtils.filterNotNull(new ValuePair[]{
                hourly.temperature1000hPa != null ? new ValuePair(1000, hourly.temperature1000hPa) : null,
                hourly.temperature975hPa != null ? new ValuePair(975, hourly.temperature975hPa) : null,
                hourly.temperature950hPa != null ? new ValuePair(950, hourly.temperature950hPa) : null,
                hourly.temperature925hPa != null ? new ValuePair(925, hourly.temperature925hPa) : null,
                hourly.temperature900hPa != null ? new ValuePair(900, hourly.temperature900hPa) : null,
                hourly.temperature875hPa != null ? new ValuePair(875, hourly.temperature875hPa) : null,
                hourly.temperature850hPa != null ? new ValuePair(850, hourly.temperature850hPa) : null,
                hourly.temperature800hPa != null ? new ValuePair(800, hourly.temperature800hPa) : null,
                hourly.temperature750hPa != null ? new ValuePair(750, hourly.temperature750hPa) : null,
                hourly.temperature700hPa != null ? new ValuePair(700, hourly.temperature700hPa) : null,
                hourly.temperature650hPa != null ? new ValuePair(650, hourly.temperature650hPa) : null,
                hourly.temperature600hPa != null ? new ValuePair(600, hourly.temperature600hPa) : null,
                hourly.temperature550hPa != null ? new ValuePair(550, hourly.temperature550hPa) : null,
                hourly.temperature500hPa != null ? new ValuePair(500, hourly.temperature500hPa) : null,
                hourly.temperature450hPa != null ? new ValuePair(450, hourly.temperature450hPa) : null,
                hourly.temperature400hPa != null ? new ValuePair(400, hourly.temperature400hPa) : null,
                hourly.temperature350hPa != null ? new ValuePair(350, hourly.temperature350hPa) : null,
                hourly.temperature300hPa != null ? new ValuePair(300, hourly.temperature300hPa) : null,
                hourly.temperature250hPa != null ? new ValuePair(250, hourly.temperature250hPa) : null}));
        Map dewPointByLevel = MapUtils.toMap(ArrayUtils.filterNotNull(new ValuePair[]{
                hourly.dewPoint1000hPa != null ? new ValuePair(1000, hourly.dewPoint1000hPa) : null,
                hourly.dewPoint975hPa != null ? new ValuePair(975, hourly.dewPoint975hPa) : null,
                hourly.dewPoint950hPa != null ? new ValuePair(950, hourly.dewPoint950hPa) : null,
                hourly.dewPoint925hPa != null ? new ValuePair(925, hourly.dewPoint925hPa) : null,
                hourly.dewPoint900hPa != null ? new ValuePair(900, hourly.dewPoint900hPa) : null,
                hourly.dewPoint875hPa != null ? new ValuePair(875, hourly.dewPoint875hPa) : null,
                hourly.dewPoint850hPa != null ? new ValuePair(850, hourly.dewPoint850hPa) : null,
                hourly.dewPoint800hPa != null ? new ValuePair(800, hourly.dewPoint800hPa) : null,
                hourly.dewPoint750hPa != null ? new ValuePair(750, hourly.dewPoint750hPa) : null,
                hourly.dewPoint700hPa != null ? new ValuePair(700, hourly.dewPoint700hPa) : null,
                hourly.dewPoint650hPa != null ? new ValuePair(650, hourly.dewPoint650hPa) : null,
                hourly.dewPoint600hPa != null ? new ValuePair(600, hourly.dewPoint600hPa) : null,
                hourly.dewPoint550hPa != null ? new ValuePair(550, hourly.dewPoint550hPa) : null,
                hourly.dewPoint500hPa != null ? new ValuePair(500, hourly.dewPoint500hPa) : null,
                hourly.dewPoint450hPa != null ? new ValuePair(450, hourly.dewPoint450hPa) : null,
                hourly.dewPoint400hPa != null ? new ValuePair(400, hourly.dewPoint400hPa) : null,
                hourly.dewPoint350hPa != null ? new ValuePair(350, hourly.dewPoint350hPa) : null,
                hourly.dewPoint300hPa != null ? new ValuePair(300, hourly.dewPoint300hPa) : null,
                hourly.dewPoint250hPa != null ? new ValuePair(250, hourly.dewPoint250hPa) : null}));
        Map relativeHumidityByLevel = MapUtils.toMap(ArrayUtils.filterNotNull(new ValuePair[]{
                hourly.relativeHumidity1000hPa != null ? new ValuePair(1000, hourly.relativeHumidity1000hPa) : null,
                hourly.relativeHumidity975hPa != null ? new ValuePair(975, hourly.relativeHumidity975hPa) : null,
                hourly.relativeHumidity950hPa != null ? new ValuePair(950, hourly.relativeHumidity950hPa) : null,
                hourly.relativeHumidity925hPa != null ? new ValuePair(925, hourly.relativeHumidity925hPa) : null,
                hourly.relativeHumidity900hPa != null ? new ValuePair(900, hourly.relativeHumidity900hPa) : null,
                hourly.relativeHumidity875hPa != null ? new ValuePair(875, hourly.relativeHumidity875hPa) : null,
                hourly.relativeHumidity850hPa != null ? new ValuePair(850, hourly.relativeHumidity850hPa) : null,
                hourly.relativeHumidity800hPa != null ? new ValuePair(800, hourly.relativeHumidity800hPa) : null,
                hourly.relativeHumidity750hPa != null ? new ValuePair(750, hourly.relativeHumidity750hPa) : null,
                hourly.relativeHumidity700hPa != null ? new ValuePair(700, hourly.relativeHumidity700hPa) : null,
                hourly.relativeHumidity650hPa != null ? new ValuePair(650, hourly.relativeHumidity650hPa) : null,
                hourly.relativeHumidity600hPa != null ? new ValuePair(600, hourly.relativeHumidity600hPa) : null,
                hourly.relativeHumidity550hPa != null ? new ValuePair(550, hourly.relativeHumidity550hPa) : null,
                hourly.relativeHumidity500hPa != null ? new ValuePair(500, hourly.relativeHumidity500hPa) : null,
                hourly.relativeHumidity450hPa != null ? new ValuePair(450, hourly.relativeHumidity450hPa) : null,
                hourly.relativeHumidity400hPa != null ? new ValuePair(400, hourly.relativeHumidity400hPa) : null,
                hourly.relativeHumidity350hPa != null ? new ValuePair(350, hourly.relativeHumidity350hPa) : null,
                hourly.relativeHumidity300hPa != null ? new ValuePair(300, hourly.relativeHumidity300hPa) : null,
                hourly.relativeHumidity250hPa != null ? new ValuePair(250, hourly.relativeHumidity250hPa) : null}));
        Map cloudCoverByLevel = MapUtils.toMap(ArrayUtils.filterNotNull(new ValuePair[]{
                hourly.cloudCover1000hPa != null ? new ValuePair(1000, hourly.cloudCover1000hPa) : null,
                hourly.cloudCover975hPa != null ? new ValuePair(975, hourly.cloudCover975hPa) : null,
                hourly.cloudCover950hPa != null ? new ValuePair(950, hourly.cloudCover950hPa) : null,
                hourly.cloudCover925hPa != null ? new ValuePair(925, hourly.cloudCover925hPa) : null,
                hourly.cloudCover900hPa != null ? new ValuePair(900, hourly.cloudCover900hPa) : null,
                hourly.cloudCover875hPa != null ? new ValuePair(875, hourly.cloudCover875hPa) : null,
                hourly.cloudCover850hPa != null ? new ValuePair(850, hourly.cloudCover850hPa) : null,
                hourly.cloudCover800hPa != null ? new ValuePair(800, hourly.cloudCover800hPa) : null,
                hourly.cloudCover750hPa != null ? new ValuePair(750, hourly.cloudCover750hPa) : null,
                hourly.cloudCover700hPa != null ? new ValuePair(700, hourly.cloudCover700hPa) : null,
                hourly.cloudCover650hPa != null ? new ValuePair(650, hourly.cloudCover650hPa) : null,
                hourly.cloudCover600hPa != null ? new ValuePair(600, hourly.cloudCover600hPa) : null,
                hourly.cloudCover550hPa != null ? new ValuePair(550, hourly.cloudCover550hPa) : null,
                hourly.cloudCover500hPa != null ? new ValuePair(500, hourly.cloudCover500hPa) : null,
                hourly.cloudCover450hPa != null ? new ValuePair(450, hourly.cloudCover450hPa) : null,
                hourly.cloudCover400hPa != null ? new ValuePair(400, hourly.cloudCover400hPa) : null,
                hourly.cloudCover350hPa != null ? new ValuePair(350, hourly.cloudCover350hPa) : null,
                hourly.cloudCover300hPa != null ? new ValuePair(300, hourly.cloudCover300hPa) : null,
                hourly.cloudCover250hPa != null ? new ValuePair(250, hourly.cloudCover250hPa) : null}));
        Map windSpeedByLevel = MapUtils.toMap(ArrayUtils.filterNotNull(new ValuePair[]{
                hourly.windSpeed1000hPa != null ? new ValuePair(1000, hourly.windSpeed1000hPa) : null,
                hourly.windSpeed975hPa != null ? new ValuePair(975, hourly.windSpeed975hPa) : null,
                hourly.windSpeed950hPa != null ? new ValuePair(950, hourly.windSpeed950hPa) : null,
                hourly.windSpeed925hPa != null ? new ValuePair(925, hourly.windSpeed925hPa) : null,
                hourly.windSpeed900hPa != null ? new ValuePair(900, hourly.windSpeed900hPa) : null,
                hourly.windSpeed875hPa != null ? new ValuePair(875, hourly.windSpeed875hPa) : null,
                hourly.windSpeed850hPa != null ? new ValuePair(850, hourly.windSpeed850hPa) : null,
                hourly.windSpeed800hPa != null ? new ValuePair(800, hourly.windSpeed800hPa) : null,
                hourly.windSpeed750hPa != null ? new ValuePair(750, hourly.windSpeed750hPa) : null,
                hourly.windSpeed700hPa != null ? new ValuePair(700, hourly.windSpeed700hPa) : null,
                hourly.windSpeed650hPa != null ? new ValuePair(650, hourly.windSpeed650hPa) : null,
                hourly.windSpeed600hPa != null ? new ValuePair(600, hourly.windSpeed600hPa) : null,
                hourly.windSpeed550hPa != null ? new ValuePair(550, hourly.windSpeed550hPa) : null,
                hourly.windSpeed500hPa != null ? new ValuePair(500, hourly.windSpeed500hPa) : null,
                hourly.windSpeed450hPa != null ? new ValuePair(450, hourly.windSpeed450hPa) : null,
                hourly.windSpeed400hPa != null ? new ValuePair(400, hourly.windSpeed400hPa) : null,
                hourly.windSpeed350hPa != null ? new ValuePair(350, hourly.windSpeed350hPa) : null,
                hourly.windSpeed300hPa != null ? new ValuePair(300, hourly.windSpeed300hPa) : null,
                hourly.windSpeed250hPa != null ? new ValuePair(250, hourly.windSpeed250hPa) : null}));
        Map windDirectionByLevel = MapUtils.toMap(ArrayUtils.filterNotNull(new ValuePair[]{
                hourly.windDirection1000hPa != null ? new ValuePair(1000, hourly.windDirection1000hPa) : null,
                hourly.windDirection975hPa != null ? new ValuePair(975, hourly.windDirection975hPa) : null,
                hourly.windDirection950hPa != null ? new ValuePair(950, hourly.windDirection950hPa) : null,
                hourly.windDirection925hPa != null ? new ValuePair(925, hourly.windDirection925hPa) : null,
                hourly.windDirection900hPa != null ? new ValuePair(900, hourly.windDirection900hPa) : null,
                hourly.windDirection875hPa != null ? new ValuePair(875, hourly.windDirection875hPa) : null,
                hourly.windDirection850hPa != null ? new ValuePair(850, hourly.windDirection850hPa) : null,
                hourly.windDirection800hPa != null ? new ValuePair(800, hourly.windDirection800hPa) : null,
                hourly.windDirection750hPa != null ? new ValuePair(750, hourly.windDirection750hPa) : null,
                hourly.windDirection700hPa != null ? new ValuePair(700, hourly.windDirection700hPa) : null,
                hourly.windDirection650hPa != null ? new ValuePair(650, hourly.windDirection650hPa) : null,
                hourly.windDirection600hPa != null ? new ValuePair(600, hourly.windDirection600hPa) : null,
                hourly.windDirection550hPa != null ? new ValuePair(550, hourly.windDirection550hPa) : null,
                hourly.windDirection500hPa != null ? new ValuePair(500, hourly.windDirection500hPa) : null,
                hourly.windDirection450hPa != null ? new ValuePair(450, hourly.windDirection450hPa) : null,
                hourly.windDirection400hPa != null ? new ValuePair(400, hourly.windDirection400hPa) : null,
                hourly.windDirection350hPa != null ? new ValuePair(350, hourly.windDirection350hPa) : null,
                hourly.windDirection300hPa != null ? new ValuePair(300, hourly.windDirection300hPa) : null,
                hourly.windDirection250hPa != null ? new ValuePair(250, hourly.windDirection250hPa) : null}));
        // Geopotential heights, when present, give each level its real altitude for interpolation
        // and for the height offsets used when estimating filled levels.
        Map geopotentialHeightByLevel = MapUtils.toMap(ArrayUtils.filterNotNull(new ValuePair[]{
                hourly.geopotentialHeight1000hPa != null ? new ValuePair(1000, hourly.geopotentialHeight1000hPa) : null,
                hourly.geopotentialHeight975hPa != null ? new ValuePair(975, hourly.geopotentialHeight975hPa) : null,
                hourly.geopotentialHeight950hPa != null ? new ValuePair(950, hourly.geopotentialHeight950hPa) : null,
                hourly.geopotentialHeight925hPa != null ? new ValuePair(925, hourly.geopotentialHeight925hPa) : null,
                hourly.geopotentialHeight900hPa != null ? new ValuePair(900, hourly.geopotentialHeight900hPa) : null,
                hourly.geopotentialHeight875hPa != null ? new ValuePair(875, hourly.geopotentialHeight875hPa) : null,
                hourly.geopotentialHeight850hPa != null ? new ValuePair(850, hourly.geopotentialHeight850hPa) : null,
                hourly.geopotentialHeight800hPa != null ? new ValuePair(800, hourly.geopotentialHeight800hPa) : null,
                hourly.geopotentialHeight750hPa != null ? new ValuePair(750, hourly.geopotentialHeight750hPa) : null,
                hourly.geopotentialHeight700hPa != null ? new ValuePair(700, hourly.geopotentialHeight700hPa) : null,
                hourly.geopotentialHeight650hPa != null ? new ValuePair(650, hourly.geopotentialHeight650hPa) : null,
                hourly.geopotentialHeight600hPa != null ? new ValuePair(600, hourly.geopotentialHeight600hPa) : null,
                hourly.geopotentialHeight550hPa != null ? new ValuePair(550, hourly.geopotentialHeight550hPa) : null,
                hourly.geopotentialHeight500hPa != null ? new ValuePair(500, hourly.geopotentialHeight500hPa) : null,
                hourly.geopotentialHeight450hPa != null ? new ValuePair(450, hourly.geopotentialHeight450hPa) : null,
                hourly.geopotentialHeight400hPa != null ? new ValuePair(400, hourly.geopotentialHeight400hPa) : null,
                hourly.geopotentialHeight350hPa != null ? new ValuePair(350, hourly.geopotentialHeight350hPa) : null,
                hourly.geopotentialHeight300hPa != null ? new ValuePair(300, hourly.geopotentialHeight300hPa) : null,
                hourly.geopotentialHeight250hPa != null ? new ValuePair(250, hourly.geopotentialHeight250hPa) : null}));
        // One HourlyPoint is added per timestamp, so the list is presized to the number of times.
        ArrayList hourlyPoints = new ArrayList<>(IterableUtils.collectionSizeOrDefault(times, 10));
        Iterator timeIterator = times.iterator();
        int index = 0;
        while (timeIterator.hasNext()) {
            Object next = timeIterator.next();
            int nextIndex = index + 1;
            // Guards the int counter against wrapping negative after more than Integer.MAX_VALUE
            // elements; in that case throwIndexOverflow is called before any indexing with a
            // negative position.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String timestamp = (String) next;
            // The date is the part before the 'T' separator and the hour is the digits between 'T'
            // and the first ':'; a time part of 14:00 gives hour 14, and an hour that cannot be
            // parsed becomes 0.
            String date = StringParts.substringBefore(timestamp, "T");
            Integer parsedHour = NumberParsing.toIntOrNull(StringParts.substringBefore(StringParts.substringAfter(timestamp, "T", timestamp), ":"));
            int hour = parsedHour != null ? parsedHour.intValue() : 0;
            ArrayList levelPoints = new ArrayList<>();
            // Reads every field for each standard level at this hour's index; levels missing from
            // a map or with a series too short give null for that field.
            for (Integer level : pressureLevelsHpa) {
                int pressure = level.intValue();
                List temperatures = (List) temperatureByLevel.get(pressure);
                Double temperature = temperatures != null ? (Double) CollectionUtils.getOrNull(temperatures, index) : null;
                List dewPoints = (List) dewPointByLevel.get(pressure);
                Double dewPoint = dewPoints != null ? (Double) CollectionUtils.getOrNull(dewPoints, index) : null;
                List relativeHumidities = (List) relativeHumidityByLevel.get(pressure);
                Double relativeHumidity = relativeHumidities != null ? (Double) CollectionUtils.getOrNull(relativeHumidities, index) : null;
                List cloudCovers = (List) cloudCoverByLevel.get(pressure);
                Double cloudCover = cloudCovers != null ? (Double) CollectionUtils.getOrNull(cloudCovers, index) : null;
                List windSpeeds = (List) windSpeedByLevel.get(pressure);
                Double windSpeed = windSpeeds != null ? (Double) CollectionUtils.getOrNull(windSpeeds, index) : null;
                List windDirections = (List) windDirectionByLevel.get(pressure);
                Double windDirection = windDirections != null ? (Double) CollectionUtils.getOrNull(windDirections, index) : null;
                List geopotentialHeights = (List) geopotentialHeightByLevel.get(pressure);
                Double geopotentialHeight = geopotentialHeights != null ? (Double) CollectionUtils.getOrNull(geopotentialHeights, index) : null;
                // A level becomes a point only if its temperature is present; any other field may
                // be null on the point. A level with no temperature is left for the filling step
                // below.
                PressureLevelPoint point = temperature == null ? null
                        : new PressureLevelPoint(pressure, temperature.doubleValue(), dewPoint, windSpeed, windDirection, geopotentialHeight, relativeHumidity, cloudCover, 256);
                if (point != null) {
                    levelPoints.add(point);
                }
            }
            // If no level has a temperature this hour, the profile stays the EmptyListHolder list
            // and no filling is attempted, because interpolation would have no samples.
            List levels = EmptyListHolder.INSTANCE;
            if (!levelPoints.isEmpty()) {
                // Sized from the number of levels found, but never below 16.
                int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(levelPoints, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // Keyed by pressure so the fill loop can test each standard level with a single
                // lookup; insertion order follows pressureLevelsHpa.
                Map byPressure = new LinkedHashMap<>(capacity);
                int size = levelPoints.size();
                for (int i = 0; i < size; i++) {
                    PressureLevelPoint levelPoint = (PressureLevelPoint) levelPoints.get(i);
                    byPressure.put(levelPoint.pressureHpa, levelPoint);
                }
                // A separate copy so new points can be added while byPressure keeps only the
                // levels that came from the response.
                LinkedHashMap filled = new LinkedHashMap<>(byPressure);
                // fill missing levels from the levels that have data
                for (Integer level : pressureLevelsHpa) {
                    int pressure = level.intValue();
                    if (filled.get(pressure) == null) {
                        // Taken fresh for each missing level from filled, so levels already
                        // estimated earlier in this loop also count as samples for later ones;
                        // filling runs in pressureLevelsHpa order, from 1000 towards 250 hPa.
                        List known = CollectionUtils.toList((Iterable) filled.values());
                        PressureLevelPoint point = null;
                        if (!known.isEmpty()) {
                            // The target height is always the standard-atmosphere height of the
                            // missing pressure, while the samples may sit at their real
                            // geopotential heights.
                            double altitude = pressureToAltitude(pressure);
                            Double temperature = interpolateValueAtAltitude(altitude, known, new FieldSelector(20));
                            // A missing level is created only when a temperature can be estimated;
                            // otherwise that pressure stays absent from the profile.
                            if (temperature != null) {
                                double temperatureValue = temperature;
                                Double dewPoint = interpolateValueAtAltitude(altitude, known, new FieldSelector(21));
                                Double cappedDewPoint;
                                if (dewPoint != null) {
                                    // keep the dew point at least 1.5 degrees below the temperature
                                    double dewPointValue = dewPoint;
                                    // Example: an estimated temperature of 5 with an estimated dew
                                    // point of 4 gives a cap of 3.5, so 3.5 is stored; a dew point
                                    // of 2 would be kept as is.
                                    double maxDewPoint = temperatureValue - 1.5;
                                    if (dewPointValue > maxDewPoint) {
                                        dewPointValue = maxDewPoint;
                                    }
                                    cappedDewPoint = dewPointValue;
                                } else {
                                    cappedDewPoint = null;
                                }
                                Double interpolatedSpeed = interpolateValueAtAltitude(altitude, known, new FieldSelector(22));
                                // Extrapolation can overshoot, so the estimated speed is clamped
                                // to 0..180; a fit giving −3 becomes 0.
                                Double windSpeed = interpolatedSpeed != null ? Double.valueOf(RangeUtils.coerceIn(interpolatedSpeed.doubleValue(), 0.0, 180.0)) : null;
                                // Wind direction cannot be blended as a plain number because it
                                // wraps at 360, so it gets its own unwrapped interpolation rather
                                // than interpolateValueAtAltitude.
                                ArrayList directionSamples = new ArrayList<>();
                                for (Object knownPoint : known) {
                                    PressureLevelPoint levelPoint = (PressureLevelPoint) knownPoint;
                                    Double direction = levelPoint.windDirectionDeg;
                                    if (direction != null) {
                                        Double height = levelPoint.geopotentialHeightM;
                                        // Same altitude rule as the scalar fields: real
                                        // geopotential height when known, standard-atmosphere
                                        // height otherwise.
                                        directionSamples.add(new AltitudeValuePoint(height != null ? height.doubleValue() : pressureToAltitude(levelPoint.pressureHpa), direction.doubleValue()));
                                    }
                                }
                                // The bracket search below relies on these samples being in
                                // ascending altitude.
                                List sortedDirections = CollectionUtils.sortedWith(directionSamples, new ForecastComparator(20));
                                Double windDirection;
                                // Two or more samples are needed to interpolate; fewer fall to the
                                // single-value branch further down.
                                if (sortedDirections.size() >= 2) {
                                    ArrayList rawDirections = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sortedDirections, 10));
                                    for (Object sample : sortedDirections) {
                                        rawDirections.add(Double.valueOf(((AltitudeValuePoint) sample).value));
                                    }
                                    List unwrapped;
                                    if (rawDirections.isEmpty()) {
                                        unwrapped = EmptyListHolder.INSTANCE;
                                    } else {
                                        // The first direction is kept as the reference; each
                                        // following one is shifted by whole turns relative to the
                                        // value stored just before it.
                                        ArrayList continuous = ListUtils.arrayListOf(new Double[]{(Double) CollectionUtils.first(rawDirections)});
                                        unwrapped = continuous;
                                        Iterator directionIterator = CollectionUtils.dropFirst(rawDirections).iterator();
                                        while (directionIterator.hasNext()) {
                                            double direction = ((Number) directionIterator.next()).doubleValue();
                                            double previous = ((Number) CollectionUtils.last(unwrapped)).doubleValue();
                                            // unwrap so neighbouring directions differ by at most 180 degrees
                                            while (direction - previous > 180.0) {
                                                direction -= 360.0;
                                            }
                                            while (previous - direction > 180.0) {
                                                direction += 360.0;
                                            }
                                            continuous.add(Double.valueOf(direction));
                                        }
                                    }
                                    // Re-pairs each unwrapped direction with the altitude of the
                                    // sample at the same position; the unwrapped list has the same
                                    // length and order as sortedDirections.
                                    IntProgression indices = new IntRange(0, sortedDirections.size() - 1);
                                    ArrayList unwrappedSamples = new ArrayList<>(IterableUtils.collectionSizeOrDefault(indices, 10));
                                    Iterator indexIterator = indices.iterator();
                                    while (((IntProgressionIterator) indexIterator).hasNext()) {
                                        int i = ((IntIterator) indexIterator).nextInt();
                                        unwrappedSamples.add(new AltitudeValuePoint(((AltitudeValuePoint) sortedDirections.get(i)).altitude,
                                                ((Number) unwrapped.get(i)).doubleValue()));
                                    }
                                    // Same bracket search as in interpolateValueAtAltitude,
                                    // applied to the unwrapped directions.
                                    int belowIndex = -1;
                                    ListIterator backwards = unwrappedSamples.listIterator(unwrappedSamples.size());
                                    while (backwards.hasPrevious()) {
                                        if (((AltitudeValuePoint) backwards.previous()).altitude <= altitude) {
                                            belowIndex = backwards.nextIndex();
                                            break;
                                        }
                                    }
                                    int aboveIndex = -1;
                                    int sampleCount = unwrappedSamples.size();
                                    for (int i = 0; i < sampleCount; i++) {
                                        if (((AltitudeValuePoint) unwrappedSamples.get(i)).altitude >= altitude) {
                                            aboveIndex = i;
                                            break;
                                        }
                                    }
                                    Double interpolatedDirection;
                                    if (belowIndex >= 0 && aboveIndex >= 0 && belowIndex != aboveIndex) {
                                        AltitudeValuePoint below = (AltitudeValuePoint) unwrappedSamples.get(belowIndex);
                                        AltitudeValuePoint above = (AltitudeValuePoint) unwrappedSamples.get(aboveIndex);
                                        double result = below.value;
                                        double span = above.altitude - below.altitude;
                                        if (!(Math.abs(span) < 1e-06)) {
                                            // Example: 350 at 1000 m and 10 (unwrapped to 370) at
                                            // 2000 m give 360 at 1500 m, which the normalisation
                                            // below turns into 0, rather than the 180 a plain
                                            // average of 350 and 10 would give.
                                            result += (above.value - result) * ((altitude - below.altitude) / span);
                                        }
                                        interpolatedDirection = result;
                                    } else {
                                        // Outside the sampled altitudes the unwrapped directions
                                        // are fitted on the nearest four samples, as in
                                        // interpolateValueAtAltitude.
                                        interpolatedDirection = fitLinearValue(altitude > ((AltitudeValuePoint) CollectionUtils.last(unwrappedSamples)).altitude
                                                ? CollectionUtils.takeLast(unwrappedSamples, Math.min(unwrappedSamples.size(), 4))
                                                : CollectionUtils.take(unwrappedSamples, Math.min(unwrappedSamples.size(), 4)), altitude);
                                    }
                                    if (interpolatedDirection != null) {
                                        // Java's % keeps the sign of the dividend, so −30 % 360 is
                                        // −30 and the correction below turns it into 330; 370
                                        // becomes 10.
                                        double normalized = interpolatedDirection % 360.0;
                                        if (normalized < 0.0) {
                                            normalized += 360.0;
                                        }
                                        windDirection = normalized;
                                    } else {
                                        windDirection = null;
                                    }
                                } else {
                                    // With one direction sample it is used for every altitude;
                                    // with none the filled level has no direction.
                                    AltitudeValuePoint single = (AltitudeValuePoint) CollectionUtils.firstOrNull(sortedDirections);
                                    windDirection = single != null ? Double.valueOf(single.value) : null;
                                }
                                // mean difference between real and standard-atmosphere heights of the nearest levels
                                Iterable sortedKnown = CollectionUtils.sortedWith(known, new ForecastComparator(22, pressure));
                                ArrayList heightOffsets = new ArrayList<>();
                                for (Object knownPoint : sortedKnown) {
                                    PressureLevelPoint levelPoint = (PressureLevelPoint) knownPoint;
                                    Double height = levelPoint.geopotentialHeightM;
                                    Double offset = height != null ? Double.valueOf(height - pressureToAltitude(levelPoint.pressureHpa)) : null;
                                    if (offset != null) {
                                        heightOffsets.add(offset);
                                    }
                                }
                                double meanOffset = CollectionUtils.average(CollectionUtils.takeLast(heightOffsets, 4));
                                // A NaN mean falls back to a zero offset, leaving the estimate at
                                // the standard-atmosphere height alone.
                                double offsetValue = Double.isNaN(meanOffset) ? 0.0 : meanOffset;
                                // Example: for 850 hPa the standard height is about 1457 m; a mean
                                // offset of +40 m gives an estimated height of about 1497 m.
                                double estimatedHeight = pressureToAltitude(pressure) + offsetValue;
                                // A filled level carries the estimated temperature, capped dew
                                // point, clamped speed, normalised direction and estimated height;
                                // humidity and cloud cover are left null because they are not
                                // estimated.
                                point = new PressureLevelPoint(pressure, temperatureValue, cappedDewPoint, windSpeed, windDirection, Double.valueOf(estimatedHeight),
                                        null, null, 192);
                            }
                        }
                        if (point != null) {
                            // Added to filled at once, so the next missing level can use this
                            // estimate as a sample.
                            filled.put(pressure, point);
                        }
                    }
                }
                // The final profile holds the original and the filled levels together, reordered
                // by the given comparator rather than left in insertion order.
                levels = CollectionUtils.sortedWith((Iterable) filled.values(), new ForecastComparator(19));
            }
            // Surface and column fields are read at this hour's index; each is null when its
            // series is absent or has no entry at that position.
            hourlyPoints.add(new HourlyPoint(date, hour,
                    hourly.temperature2m != null ? (Double) CollectionUtils.getOrNull(hourly.temperature2m, index) : null,
                    hourly.dewPoint2m != null ? (Double) CollectionUtils.getOrNull(hourly.dewPoint2m, index) : null,
                    hourly.cloudCoverLow != null ? (Double) CollectionUtils.getOrNull(hourly.cloudCoverLow, index) : null,
                    hourly.cloudCoverMid != null ? (Double) CollectionUtils.getOrNull(hourly.cloudCoverMid, index) : null,
                    hourly.cloudCoverHigh != null ? (Double) CollectionUtils.getOrNull(hourly.cloudCoverHigh, index) : null,
                    hourly.precipitation != null ? (Double) CollectionUtils.getOrNull(hourly.precipitation, index) : null,
                    hourly.precipitationProbability != null ? (Double) CollectionUtils.getOrNull(hourly.precipitationProbability, index) : null,
                    hourly.windSpeed10m != null ? (Double) CollectionUtils.getOrNull(hourly.windSpeed10m, index) : null,
                    hourly.windDirection10m != null ? (Double) CollectionUtils.getOrNull(hourly.windDirection10m, index) : null,
                    hourly.cape != null ? (Double) CollectionUtils.getOrNull(hourly.cape, index) : null,
                    hourly.freezingLevelHeight != null ? (Double) CollectionUtils.getOrNull(hourly.freezingLevelHeight, index) : null,
                    hourly.surfacePressure != null ? (Double) CollectionUtils.getOrNull(hourly.surfacePressure, index) : null,
                    hourly.shortwaveRadiation != null ? CollectionUtils.getOrNull(hourly.shortwaveRadiation, index) : null,
                    hourly.sunshineDuration != null ? CollectionUtils.getOrNull(hourly.sunshineDuration, index) : null,
                    hourly.isDay != null ? CollectionUtils.getOrNull(hourly.isDay, index) : null,
                    levels,
                    hourly.liftedIndex != null ? (Double) CollectionUtils.getOrNull(hourly.liftedIndex, index) : null,
                    hourly.convectiveInhibition != null ? (Double) CollectionUtils.getOrNull(hourly.convectiveInhibition, index) : null,
                    hourly.boundaryLayerHeight != null ? CollectionUtils.getOrNull(hourly.boundaryLayerHeight, index) : null));
            // Advanced only after the point is built, so every read in this pass used the current
            // timestamp's position.
            index = nextIndex;
        }
        // Stays the EmptyListHolder list when the response has no daily block.
        List dailyForecasts = EmptyListHolder.INSTANCE;
        OpenMeteoDailyResponse daily = response.daily;
        if (daily != null) {
            List weatherCodes = daily.weatherCodes;
            List minTemperatures = daily.temperatureMinCelsius;
            List maxTemperatures = daily.temperatureMaxCelsius;
            List dates = daily.time;
            new OpenMeteoForecastResponse(daily);
            // The four daily series are read in step by index, so their lengths must agree before
            // any day is built; the checks compare against the date count in the order max, min,
            // weather code, each reported through StateErrors.fail with a message naming the
            // mismatched series.
            int size = dates.size();
            if (size != maxTemperatures.size()) {
                StateErrors.fail("Open-Meteo response contains mismatched max temperature data.");
                return null;
            }
            if (size != minTemperatures.size()) {
                StateErrors.fail("Open-Meteo response contains mismatched min temperature data.");
                return null;
            }
            if (size != weatherCodes.size()) {
                StateErrors.fail("Open-Meteo response contains mismatched weather code data.");
                return null;
            }
            IntProgression dayIndices = RangeUtils.until(0, size);
            ArrayList days = new ArrayList<>();
            Iterator dayIterator = dayIndices.iterator();
            while (((IntProgressionIterator) dayIterator).hasNext()) {
                int i = ((IntIterator) dayIterator).nextInt();
                Double maxTemperature = (Double) maxTemperatures.get(i);
                DailyForecast forecast = null;
                // A day is kept only when its max temperature, min temperature and weather code
                // are all non-null, so the result can have fewer entries than there are dates.
                if (maxTemperature != null) {
                    Double minTemperature = (Double) minTemperatures.get(i);
                    if (minTemperature != null) {
                        Integer weatherCode = (Integer) weatherCodes.get(i);
                        if (weatherCode != null) {
                            forecast = new DailyForecast((String) dates.get(i), maxTemperature.doubleValue(), minTemperature.doubleValue(), weatherCode.intValue());
                        }
                    }
                }
                if (forecast != null) {
                    days.add(forecast);
                }
            }
            dailyForecasts = days;
        }
        // Location, elevation, UTC offset and timezone are copied unchanged from the response;
        // only the hourly and daily lists are derived here.
        return new HourlyForecastData(response.latitude, response.longitude, response.elevation, hourlyPoints, dailyForecasts, response.utcOffsetSeconds, response.timezone);
    }
}
