/*
 * Wraps one sounding in a read-only list and finds the convective condensation level of a list's
 * first sounding. analyze walks the levels upward with Thermodynamics' mixing-ratio and
 * potential-temperature helpers and returns at the first crossing.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Static holder: listOf for one Sounding (stdlib) and the app's sounding analysis.
 */
public final class SoundingUtils {
    private SoundingUtils() {
    }

    // listOf(element)
    public static List listOfSounding(Sounding sounding) {
        return CollectionsKt.listOf(sounding);
    }

    /**
     * The first sounding's convective condensation level: going up from the ground, the pressure
     * where the saturation mixing ratio of the air falls to the surface air's mixing ratio
     * (interpolated between levels), and the convective temperature, the surface temperature
     * whose dry adiabat reaches the CCL's temperature. Null without a sounding or a crossing.
     */
    public static SoundingAnalysis analyze(List soundings) {
        Sounding sounding = (Sounding) CollectionsKt.firstOrNull(soundings);
        if (sounding == null) {
            return null;
        }
        float surfacePressure = sounding.surfacePressure;
        float mixingRatio = Thermodynamics.mixingRatioAt(sounding.surfaceDewPoint, surfacePressure);
        float lowerPressure = surfacePressure;
        float lowerExcess = Thermodynamics.mixingRatioAt(sounding.surfaceTemperature, surfacePressure) - mixingRatio;
        float lowerTemperature = sounding.surfaceTemperature;
        for (Object item : sounding.levels) {
            SoundingLevel level = (SoundingLevel) item;
            // Only levels above the last accepted one count, so levels at or below the surface
            // pressure, or out of order, are skipped.
            if (level.pressure >= lowerPressure) {
                continue;
            }
            float excess = Thermodynamics.mixingRatioAt(level.temperature, level.pressure) - mixingRatio;
            if (excess <= 0.0f) {
                // excess ≤ 0 against a positive lowerExcess keeps the denominator positive.
                // Example: lowerExcess 2 at 900 hPa and excess −1 at 850 give t = 2/3 and a CCL of
                // 900 − 50 × 2/3 ≈ 866.7 hPa. lowerExcess ≤ 0 comes only from the surface, where t
                // = 0 puts the CCL.
                float t = lowerExcess <= 0.0f ? 0.0f : lowerExcess / (lowerExcess - excess);
                float cclPressure = lowerPressure + (level.pressure - lowerPressure) * t;
                float cclTemperature = lowerTemperature + (level.temperature - lowerTemperature) * t;
                // Keeping potential temperature brings the CCL's temperature dry-adiabatically
                // down to surface pressure.
                float convectiveTemperature = Thermodynamics.potentialToTemperature(
                        Thermodynamics.temperatureToPotential(cclTemperature, cclPressure), surfacePressure);
                return new SoundingAnalysis(cclPressure, convectiveTemperature);
            }
            lowerPressure = level.pressure;
            lowerExcess = excess;
            lowerTemperature = level.temperature;
        }
        return null;
    }
}
