/*
 * Builds a synthetic sounding for a chart from an hour of day and a day of year, and supplies the
 * table lookups it needs. buildProfile derives air and water temperature points per pressure level
 * from altitudeForPressure plus sine terms. It converts them to ProfileLevel and SoundingLevel
 * records, runs SoundingUtils.analyze, traces a parcel path with computeHeights and averages layer
 * ratios with computeRatios. altitudeForPressure interpolates the fixed ALTITUDE_BY_PRESSURE
 * table, while interpolate and findValueAt read a value off a Point list at any pressure. All
 * state sits in static final lists and maps, so calls share nothing else.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

// Pressure levels, interpolation helpers and a synthetic sounding profile for charts.

public abstract class AtmosphereUtil {
    /**
     * Runs from 1050 down to 250 in steps of 50; buildProfile keeps only entries below 950, and
     * filterLevels merges this list into its result, so adding levels here changes every generated
     * profile.
     */
    public static final List<Float> PRESSURE_LEVELS = CollectionsKt.listOf(new Float[]{
            1050f,
            1000f,
            950f,
            900f,
            850f,
            800f,
            750f,
            700f,
            650f,
            600f,
            550f,
            500f,
            450f,
            400f,
            350f,
            300f,
            250f
    });

    /**
     * Altitudes in metres keyed by the same pressures as PRESSURE_LEVELS; altitudeForPressure
     * interpolates between neighbouring keys and returns the 1050 or 250 value outside that span.
     */
    public static final Map<Float, Integer> ALTITUDE_BY_PRESSURE = MapUtils.mapOf(new FloatPair[]{
            new FloatPair(1050f, -300),
            new FloatPair(1000f, 111),
            new FloatPair(950f, 540),
            new FloatPair(900f, 988),
            new FloatPair(850f, 1457),
            new FloatPair(800f, 1949),
            new FloatPair(750f, 2466),
            new FloatPair(700f, 3013),
            new FloatPair(650f, 3591),
            new FloatPair(600f, 4206),
            new FloatPair(550f, 4865),
            new FloatPair(500f, 5574),
            new FloatPair(450f, 6344),
            new FloatPair(400f, 7185),
            new FloatPair(350f, 8117),
            new FloatPair(300f, 9164),
            new FloatPair(250f, 10363)
    });

    /**
     * Evenly spaced by 10 from 253 to 373 and handed out unchanged by adiabatTemperatures.
     */
    public static final List<Float> TEMPERATURE_LEVELS = CollectionsKt.listOf(new Float[]{
            253f,
            263f,
            273f,
            283f,
            293f,
            303f,
            313f,
            323f,
            333f,
            343f,
            353f,
            363f,
            373f
    });

    public static final List<Float> moistAdiabatTemperatures = CollectionsKt.listOf(new Float[]{263f, 273f, 278f, 283f, 288f, 293f, 298f, 303f, 313f, 323f});

    public static final List<Float> mixingRatios = CollectionsKt.listOf(new Float[]{0.4f, 1f, 2f, 3f, 5f, 8f, 12f, 16f, 20f, 28f});

    /**
     * Each adjacent pair of points yields one layer whose ratio is the mean of the two end ratios.
     * For example, 0.8 and 0.6 give 0.7. Fewer than two points return CollectionsKt.emptyList(). A pair is skipped
     * when either end has no value in energyLevels.
     */
    public static final List computeRatios(AbstractList profile, AbstractList energyLevels) {
        List sorted = CollectionsKt.sortedWith(profile, new AscendingComparator(2));

        if (sorted.size() < 2) {
            return CollectionsKt.emptyList();
        }

        List ratios = CollectionsKt.createListBuilder();

        // Stops one short of the end so that index + 1 is always a valid upper point.
        for (int index = 0; index < sorted.size() - 1; ++index) {
            Point lower = (Point) sorted.get(index);
            Point upper = (Point) sorted.get(index + 1);

            // Each point's temperature is paired with the energyLevels value interpolated at the
            // same pressure; findValueAt returns null when that pressure lies outside
            // energyLevels' span.
            Float lowerEnergy = findValueAt(lower.pressure, energyLevels);
            Float upperEnergy = findValueAt(upper.pressure, energyLevels);

            if (lowerEnergy == null || upperEnergy == null) {
                continue;
            }

            float lowerBase = Thermodynamics.saturationVaporPressure(lower.temperature);
            float lowerEnergyPortion = Thermodynamics.saturationVaporPressure(lowerEnergy);
            // The quotient is bounded to 0..1, so a portion larger than its base counts as 1
            // rather than raising the mean.
            float lowerEnergyRatio = RangesKt.coerceIn(lowerEnergyPortion / lowerBase, 0.0f, 1.0f);

            float upperBase = Thermodynamics.saturationVaporPressure(upper.temperature);
            float upperEnergyPortion = Thermodynamics.saturationVaporPressure(upperEnergy);
            float upperEnergyRatio = RangesKt.coerceIn(upperEnergyPortion / upperBase, 0.0f, 1.0f);

            float energyRatio = (lowerEnergyRatio + upperEnergyRatio) / 2.0f;

            // The upper point's pressure is passed before the lower one's.
            ratios.add(new HumidityLayer(
                    upper.pressure,
                    lower.pressure,
                    energyRatio
            ));
        }

        return CollectionsKt.build(ratios);
    }

    /**
     * For each pressure in order it finds an altitude, taking an exact profile match first, then
     * linear interpolation between bracketing levels, then the standard table, and computes a
     * parcel temperature. Levels before the origin use potentialToTemperature from
     * referenceMoment; once a level's mixingRatioAt drops to currentMoment or below, that level
     * becomes the origin and later levels follow iterateWetAdiabatic from it. The origin persists
     * across iterations, so the order of pressures changes the output.
     */
    public static final ArrayList computeHeights(List<Float> pressures, List<ProfileLevel> profile, float airTemperature, float currentTemperature, float referencePressure, float heat) {
        float referenceMoment = Thermodynamics.temperatureToPotential(airTemperature + heat, referencePressure);
        float currentMoment = Thermodynamics.mixingRatioAt(currentTemperature, referencePressure);

        ArrayList<Point> output = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pressures, 10));

        boolean hasOrigin = false;
        Float baseTemperature = null;
        Float basePressure = null;

        for (float pressure : pressures) {
            List sortedProfile = CollectionsKt.sortedWith(profile, new LevelComparator(25));

            Float base = null;
            if (!sortedProfile.isEmpty()) {
                ProfileLevel exact = null;
                for (Object candidate : sortedProfile) {
                    if (((ProfileLevel) candidate).pressure == pressure) {
                        exact = (ProfileLevel) candidate;
                        break;
                    }
                }

                if (exact != null) {
                    base = exact.altitudeKm;
                } else {
                    int last = sortedProfile.size() - 1;
                    for (int index = 0; index < last; index++) {
                        ProfileLevel lower = (ProfileLevel) sortedProfile.get(index);
                        ProfileLevel upper = (ProfileLevel) sortedProfile.get(index + 1);

                        // The bracket only matches when sortedProfile runs from higher to lower
                        // pressure.
                        if (pressure <= lower.pressure && pressure >= upper.pressure) {
                            // Example: lower 950 at 0.54 km, upper 900 at 0.988 km, pressure 925:
                            // 0.448 × 0.5 + 0.54 = 0.764 km.
                            base = (upper.altitudeKm - lower.altitudeKm)
                                    * ((lower.pressure - pressure) / (lower.pressure - upper.pressure))
                                    + lower.altitudeKm;
                            break;
                        }
                    }
                }
            }

            float altitude;
            if (base != null) {
                float offset = base;

                // Profile altitudes are stored in km, while altitudeForPressure already returns
                // metres, so only this branch scales.
                altitude = offset * 1000f;
            } else {
                altitude = altitudeForPressure(pressure);
            }

            float height;

            // The origin level itself keeps the potentialToTemperature value; only levels after it
            // take the iterateWetAdiabatic path.
            if (!hasOrigin) {
                height = Thermodynamics.potentialToTemperature(referenceMoment, pressure);

                float test = Thermodynamics.mixingRatioAt(height, pressure);

                if (test <= currentMoment) {
                    baseTemperature = height;
                    basePressure = pressure;
                    hasOrigin = true;
                }
            } else {
                // baseTemperature and basePressure are both set in the same step that sets
                // hasOrigin, so in this branch they are already non-null.
                float baseTemperatureToUse = baseTemperature != null ? baseTemperature : Thermodynamics.potentialToTemperature(referenceMoment, pressure);
                float basePressureToUse = basePressure != null ? basePressure : pressure;

                height = Thermodynamics.iterateWetAdiabatic(baseTemperatureToUse, basePressureToUse, pressure);
            }

            output.add(new Point(pressure, height, Float.valueOf(altitude), 8));
        }

        return output;
    }

    /**
     * Build a synthetic chart profile for the given hour of the day.
     */
    public static final SoundingData buildProfile(int hourOfDay, int dayOfYear) {
        // With 950 as the reference, pressureLevels becomes 950, 900, …, 250, because lowerLevels
        // keeps only entries strictly below 950.
        final float referencePressure = 950f;

        ArrayList<Float> lowerLevels = new ArrayList<>();
        for (Float level : PRESSURE_LEVELS) {
            if (level < referencePressure) {
                lowerLevels.add(level);
            }
        }

        List<Float> pressureLevels = CollectionsKt.plus(CollectionsKt.listOf(referencePressure), lowerLevels);

        // Used as a phase offset in radians for the sine terms, so each day shifts the temperature
        // wave and the wind pattern.
        float timeAngle = (dayOfYear * 0.4f);
        // Hour 13 gives 1.0 and hour 9 gives 0.5. Hours 5 and 21 or further away give 0 or less
        // before coerceIn bounds the value with 0.1 and 1.0.
        float solarStrength = RangesKt.coerceIn(1.0f - Math.abs(hourOfDay - 13.0f) / 8.0f, 0.1f, 1.0f);

        ArrayList<Point> rawTemperature = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pressureLevels, 10));
        for (float pressure : pressureLevels) {
            float altitude = altitudeForPressure(pressure);
            float elevation = (altitude / 1000f);

            // Temperature falls by 6.4 per km from 23; at 950 (540 m) this gives 23 − 3.456 =
            // 19.544 before the solar and wave terms.
            float temperature = 23.0f - (6.4f * elevation);

            temperature += 3.0f * solarStrength;

            float phase = (1.6f * elevation) + timeAngle;
            temperature += (float) Math.sin(phase) * 1.8f;

            // Among the generated levels only 850, at 1457 m, falls in this band.
            if (elevation >= 1.1f && elevation <= 1.7f) {
                temperature += solarStrength * 1.8f;
            }

            rawTemperature.add(new Point(pressure, temperature, altitude, 8));
        }

        ArrayList<Point> waterProfile = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawTemperature, 10));
        for (Point sample : rawTemperature) {
            float elevation = (sample.altitude != null ? sample.altitude : 0f) / 1000f;

            // The gap between air and water temperature grows 2.2 per km and shrinks with
            // solarStrength, never below 2.5. Example at 950 with solarStrength 1: 6 + 1.188 − 1.6
            // = 5.588.
            float value = 6.0f + (2.2f * elevation);
            value -= solarStrength * 1.6f;
            float temperature = sample.temperature - Math.max(2.5f, value);

            waterProfile.add(new Point(sample.pressure, temperature, sample.altitude, 8));
        }

        // The first sample is the 950 level, so boundaryElevation is 0.54 km.
        Point firstSample = (Point) CollectionsKt.firstOrNull(rawTemperature);
        float boundaryElevation = (firstSample != null && firstSample.altitude != null ? firstSample.altitude : 0f) / 1000f;

        ArrayList<ProfileLevel> rawTemperatureProfile = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawTemperature, 10));
        for (Point sample : rawTemperature) {
            float pressure = sample.pressure;
            float airTemperature = sample.temperature;

            Point waterTemperatureSample = null;
            for (Point candidate : waterProfile) {
                // The match uses exact float equality, which holds because waterProfile was built
                // from the same pressure values.
                if (candidate.pressure == pressure) {
                    waterTemperatureSample = candidate;
                    break;
                }
            }

            Float waterTemperature = waterTemperatureSample != null ? waterTemperatureSample.temperature : null;

            float altitude = sample.altitude != null ? sample.altitude : altitudeForPressure(pressure);
            float elevation = altitude / 1000f;

            rawTemperatureProfile.add(new ProfileLevel(
                    pressure,
                    airTemperature,
                    waterTemperature,
                    elevation,
                    null,
                    240
            ));
        }

        // Example: hour 13 gives solarStrength 1 and energy 800; hours 5 or earlier and 21 or
        // later give the 0.1 floor, so 80.
        Float energy = solarStrength * 800f;

        ThermalInputs conditions = new ThermalInputs(
                hourOfDay,
                energy,
                null,
                25f,
                10f,
                5f,
                0f,
                hourOfDay >= 6 && hourOfDay < 21
        );

        float referenceHeat = Thermodynamics.thermalScore(conditions);
        // %02d pads single digits, so hour 9 gives "T09:00" after the prefix.
        String base = "placeholder" + String.format(Locale.US, "T%02d:00", hourOfDay);

        // first throws on an empty list, but pressureLevels always starts with the reference
        // pressure, so rawTemperature and waterProfile each have the 950 sample here.
        float bottom = ((Point) CollectionsKt.first(rawTemperature)).temperature;
        float dew = ((Point) CollectionsKt.first(waterProfile)).temperature;

        Iterable levels = CollectionsKt.filterNotNull(rawTemperatureProfile);

        ArrayList samples = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(levels, 10));

        for (Object item : levels) {
            ProfileLevel sample = (ProfileLevel) item;

            SoundingLevel level = new SoundingLevel(
                    sample.pressure,
                    sample.temperature,
                    sample.dewPoint,
                    sample.altitudeKm * 1000f,
                    sample.relativeHumidity
            );

            samples.add(level);
        }

        Sounding fallbackChartAreaCard = new Sounding(
                base,
                bottom,
                dew,
                referencePressure,
                boundaryElevation * 1000f,
                samples
        );

        List fallbackChartAreaCards = SoundingUtils.listOfSounding(fallbackChartAreaCard);

        final SoundingAnalysis analysis = SoundingUtils.analyze(fallbackChartAreaCards);

        // filterLevels(950, pressureLevels) yields the distinct levels 950 down to 250 in
        // descending order, so the parcel trace starts at the reference pressure.
        ArrayList heights = computeHeights(
                filterLevels(referencePressure, pressureLevels),
                rawTemperatureProfile,
                bottom,
                dew,
                referencePressure,
                referenceHeat
        );

        ArrayList<Float> samplePressureLevels = new ArrayList<>();
        int levelCount = pressureLevels.size();

        for (int index = 0; index < levelCount; ++index) {
            Float element = pressureLevels.get(index);

            float pick = element;

            // Bounds are inclusive, so winds cover 950 through 300 and leave out 250.
            if (300f <= pick && pick <= 1000f) {
                samplePressureLevels.add(element);
            }
        }

        ArrayList<Sample> hourlySamples = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samplePressureLevels, 10));
        for (Float level : samplePressureLevels) {
            float pressure = level;
            float elevation = altitudeForPressure(pressure) / 1000f;

            float windSpeed = 12f + (9f * elevation) + (4f * (float) Math.sin(elevation + timeAngle));
            float windDirection = 230f + (55f * (float) Math.sin((elevation * 0.85f) + timeAngle));

            hourlySamples.add(new Sample(pressure, windSpeed, windDirection));
        }

        // analyze may return null, and then both chart markers are null.
        Float baseLevel = analysis != null ? analysis.cclPressure : null;
        Float topLevel = analysis != null ? analysis.maxTemperature : null;

        // Layers are formed from the air temperature points against the water temperature profile,
        // so each ratio compares the two curves.
        List energyRatios = computeRatios(rawTemperature, waterProfile);

        return new SoundingData(
                PRESSURE_LEVELS,
                rawTemperature,
                waterProfile,
                heights,
                hourlySamples,
                baseLevel,
                topLevel,
                fallbackChartAreaCards,
                energyRatios,
                hourOfDay,
                referencePressure
        );
    }

    /**
     * Merges maxPressure, PRESSURE_LEVELS and selectedLevels, drops any value more than 0.5 above
     * maxPressure, removes duplicates and sorts from high to low. Example with 950: 1050 and 1000
     * are dropped, and the repeated 950 and lower levels appear once each.
     */
    public static final List filterLevels(float maxPressure, List<Float> selectedLevels) {
        List<Float> combined = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.listOf(maxPressure), PRESSURE_LEVELS), selectedLevels);
        ArrayList<Float> filtered = new ArrayList<>();
        int count = combined.size();

        for (int index = 0; index < count; ++index) {
            Float element = combined.get(index);

            float it = element;

            if (it <= 0.5f + maxPressure) {
                filtered.add(element);
            }
        }

        return CollectionsKt.sortedWith(CollectionsKt.distinct(filtered), ComparisonsKt.reverseOrder());
    }

    public static final List adiabatTemperatures() {
        return TEMPERATURE_LEVELS;
    }

    /**
     * The extractor built from LabelSpec(8) picks which field of each Point is interpolated;
     * computeRatios relies on the null this returns outside the profile's span.
     */
    public static final Float findValueAt(float pressure, List profile) {
        return interpolate(profile, pressure, new LabelSpec(8));
    }

    /**
     * Returns the extractor's value at an exact pressure match, otherwise a linear blend between
     * the bracketing pair, and null for an empty list or a pressure outside the span. Example: 950
     * → 20 and 900 → 16 at pressure 925 give ratio 0.5 and 18.
     */
    public static final Float interpolate(List profile, float pressure, Function1 extractor) {
        List sorted = CollectionsKt.sortedWith(profile, new AscendingComparator(3));

        if (sorted.isEmpty()) {
            return null;
        }

        Point exact = null;
        for (Object candidate : sorted) {
            // Exact match uses float equality, so a pressure that differs only by rounding falls
            // through to interpolation.
            if (((Point) candidate).pressure != pressure) {
                continue;
            }

            exact = (Point) candidate;
            break;
        }

        if (exact != null) {
            return (Float) extractor.invoke(exact);
        }

        int last = sorted.size() - 1;
        for (int index = 0; index < last; index++) {
            Point lower = (Point) sorted.get(index);
            Point upper = (Point) sorted.get(index + 1);

            // As in computeHeights, the bracket only matches when sorted runs from higher to lower
            // pressure.
            if (pressure <= lower.pressure && pressure >= upper.pressure) {
                float lowerValue = ((Number) extractor.invoke(lower)).floatValue();
                float upperValue = ((Number) extractor.invoke(upper)).floatValue();

                float lowerLevel = lower.pressure;
                float upperLevel = upper.pressure;
                float ratio = (lowerLevel - pressure) / (lowerLevel - upperLevel);

                return lowerValue + ratio * (upperValue - lowerValue);
            }
        }

        return null;
    }

    /** The standard atmosphere's altitude (m) at a pressure (hPa), as the Stüve chart's profile falls back to it. */
    public static final float standardHeight(float pressure) {
        return altitudeForPressure(pressure);
    }

    /**
     * The forward scan finds the first key below expected and the backward scan finds the last key
     * at or above it. These bracket expected when sortedEntries runs from high to low pressure. A
     * missing upper neighbour returns the first entry's altitude and a missing lower one the last
     * entry's.
     */
    public static final int altitudeForPressure(float expected) {
        List sortedEntries = CollectionsKt.sortedWith(ALTITUDE_BY_PRESSURE.entrySet(), new AscendingComparator(4));

        Iterator forward = sortedEntries.iterator();
        Map.Entry lower = null;

        while (forward.hasNext()) {
            Map.Entry it = (Map.Entry) forward.next();

            if (((Number) it.getKey()).floatValue() < expected) {
                lower = it;
                break;
            }
        }

        ListIterator backward = sortedEntries.listIterator(sortedEntries.size());
        Map.Entry higher = null;

        while (backward.hasPrevious()) {
            Map.Entry it = (Map.Entry) backward.previous();

            if (((Number) it.getKey()).floatValue() >= expected) {
                higher = it;
                break;
            }
        }

        if (higher == null) {
            return ((Number) ((Map.Entry) CollectionsKt.first(sortedEntries)).getValue()).intValue();
        }

        if (lower == null) {
            return ((Number) ((Map.Entry) CollectionsKt.last(sortedEntries)).getValue()).intValue();
        }

        float higherPressure = ((Number) higher.getKey()).floatValue();
        float lowerPressure = ((Number) lower.getKey()).floatValue();
        float t = (higherPressure - expected) / (higherPressure - lowerPressure);

        float higherAltitude = ((Number) higher.getValue()).floatValue();
        // The int cast truncates. Example: 975 lies between 1000 (111) and 950 (540), so t = 0.5
        // and 0.5 × 429 + 111 = 325.5 becomes 325.
        return (int) (t * (((Number) lower.getValue()).intValue() - ((Number) higher.getValue()).intValue()) + higherAltitude);
    }
}
