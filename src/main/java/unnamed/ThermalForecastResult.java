/*
 * Immutable record of one thermal forecast: top and updraft estimates as low, nominal and high
 * triples, confidence and limiting reason, source levels, derived heights and energies, surface
 * inputs, a cloud-base status and the lists behind the result. Its only logic is value semantics:
 * equals compares every field, hashCode folds each field into a 31-based running value, and
 * toString prints every field by name. Boxed Float and source-level fields may be null.
 * confidence, limitingReason, cloudBaseStatus, layers and the other lists must not be.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ThermalForecastResult {
    /**
     * Low, nominal and high top values. equals and hashCode treat each one separately, and no
     * ordering between them is checked.
     */
    public final float topLowKm;
    public final float topNominalKm;
    public final float topHighKm;
    /**
     * The same three-way split, applied to updraft speed.
     */
    public final float updraftLowMps;
    public final float updraftNominalMps;
    public final float updraftHighMps;
    /**
     * equals compares this by identity, so two results match only if they hold the very same
     * instance.
     */
    public final Priority confidence;
    public final LimitingReason limitingReason;
    /**
     * May be null. hashCode maps a null source level to 0, and equals compares it through
     * ColorFactory.areEqual.
     */
    public final SourceLevel lowerSourceLevel;
    public final SourceLevel upperSourceLevel;
    public final float lclKm;
    /**
     * This and the other boxed Float fields may be null. Each adds 0 to hashCode when null, and
     * toString prints it as null.
     */
    public final Float cclKm;
    public final Float cloudBaseKm;
    public final Float moistEquilibriumTopKm;
    /**
     * Primitive float fields always carry a number and have no null form, so hashCode and equals
     * use them directly.
     */
    public final float thermalEnergyJKg;
    public final Float modelCapeJKg;
    public final Float modelCinJKg;
    public final Float normalizedCinJKg;
    public final Float liftedIndexC;
    public final Float boundaryLayerHeightM;
    public final float triggerExcessC;
    public final float dryTopExcessC;
    public final Float effectiveRadiationWm2;
    public final float surfaceTemperatureC;
    public final float surfacePressureHpa;
    public final float elevationKm;
    public final float parcelStartTemperatureC;
    public final float dryTopAglM;
    public final float computedCinJKg;
    /**
     * Checked non-null in the constructor and compared by identity in equals.
     */
    public final CclMode cloudBaseStatus;
    /**
     * warnings, usedPressureLevels and pressureLevelAltitudesKm are not checked in the
     * constructor. equals calls methods on all three and hashCode on the last two, so a null list
     * throws NullPointerException there.
     */
    public final List warnings;
    /**
     * Declared as ArrayList rather than List, but equality still follows the List contract: any
     * List holding equal elements in the same order matches.
     */
    public final ArrayList usedPressureLevels;
    /**
     * The only list the constructor checks for null. equals compares it through
     * ColorFactory.areEqual.
     */
    public final List layers;
    public final List pressureLevelAltitudesKm;

    /**
     * Arguments map one-to-one onto the 34 fields, in declaration order.
     */
    public ThermalForecastResult(float topLowKm, float topNominalKm, float topHighKm, float updraftLowMps, float updraftNominalMps, float updraftHighMps, Priority confidence, LimitingReason limitingReason, SourceLevel lowerSourceLevel, SourceLevel upperSourceLevel, float lclKm, Float cclKm, Float cloudBaseKm, Float moistEquilibriumTopKm, float thermalEnergyJKg, Float modelCapeJKg, Float modelCinJKg, Float normalizedCinJKg, Float liftedIndexC, Float boundaryLayerHeightM, float triggerExcessC, float dryTopExcessC, Float effectiveRadiationWm2, float surfaceTemperatureC, float surfacePressureHpa, float elevationKm, float parcelStartTemperatureC, float dryTopAglM, float computedCinJKg, CclMode cloudBaseStatus, List warnings, ArrayList usedPressureLevels, List layers, List pressureLevelAltitudesKm) {
        // getClass() calls serve as null checks. A null confidence, limitingReason,
        // cloudBaseStatus or layers throws NullPointerException before any field is set.
        confidence.getClass();
        limitingReason.getClass();
        cloudBaseStatus.getClass();
        layers.getClass();
        // Lists are stored as given, so later changes the caller makes to them show through this
        // object and change its hash.
        this.topLowKm = topLowKm;
        this.topNominalKm = topNominalKm;
        this.topHighKm = topHighKm;
        this.updraftLowMps = updraftLowMps;
        this.updraftNominalMps = updraftNominalMps;
        this.updraftHighMps = updraftHighMps;
        this.confidence = confidence;
        this.limitingReason = limitingReason;
        this.lowerSourceLevel = lowerSourceLevel;
        this.upperSourceLevel = upperSourceLevel;
        this.lclKm = lclKm;
        this.cclKm = cclKm;
        this.cloudBaseKm = cloudBaseKm;
        this.moistEquilibriumTopKm = moistEquilibriumTopKm;
        this.thermalEnergyJKg = thermalEnergyJKg;
        this.modelCapeJKg = modelCapeJKg;
        this.modelCinJKg = modelCinJKg;
        this.normalizedCinJKg = normalizedCinJKg;
        this.liftedIndexC = liftedIndexC;
        this.boundaryLayerHeightM = boundaryLayerHeightM;
        this.triggerExcessC = triggerExcessC;
        this.dryTopExcessC = dryTopExcessC;
        this.effectiveRadiationWm2 = effectiveRadiationWm2;
        this.surfaceTemperatureC = surfaceTemperatureC;
        this.surfacePressureHpa = surfacePressureHpa;
        this.elevationKm = elevationKm;
        this.parcelStartTemperatureC = parcelStartTemperatureC;
        this.dryTopAglM = dryTopAglM;
        this.computedCinJKg = computedCinJKg;
        this.cloudBaseStatus = cloudBaseStatus;
        this.warnings = warnings;
        this.usedPressureLevels = usedPressureLevels;
        this.layers = layers;
        this.pressureLevelAltitudesKm = pressureLevelAltitudesKm;
    }

    /**
     * All 34 fields are compared, so two separately built results with identical inputs are equal.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference short-circuits to true. Anything that is not a ThermalForecastResult,
        // null included, gives false.
        if (this != other) {
            if (other instanceof ThermalForecastResult) {
                ThermalForecastResult thermalForecastResult = (ThermalForecastResult) other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==. The chain stops at the first differing field, in declaration order.
                if (Float.compare(this.topLowKm, thermalForecastResult.topLowKm) != 0 || Float.compare(this.topNominalKm, thermalForecastResult.topNominalKm) != 0 || Float.compare(this.topHighKm, thermalForecastResult.topHighKm) != 0 || Float.compare(this.updraftLowMps, thermalForecastResult.updraftLowMps) != 0 || Float.compare(this.updraftNominalMps, thermalForecastResult.updraftNominalMps) != 0 || Float.compare(this.updraftHighMps, thermalForecastResult.updraftHighMps) != 0 || this.confidence != thermalForecastResult.confidence || this.limitingReason != thermalForecastResult.limitingReason || !ColorFactory.areEqual(this.lowerSourceLevel, thermalForecastResult.lowerSourceLevel) || !ColorFactory.areEqual(this.upperSourceLevel, thermalForecastResult.upperSourceLevel) || Float.compare(this.lclKm, thermalForecastResult.lclKm) != 0 || !ColorFactory.areEqual(this.cclKm, thermalForecastResult.cclKm) || !ColorFactory.areEqual(this.cloudBaseKm, thermalForecastResult.cloudBaseKm) || !ColorFactory.areEqual(this.moistEquilibriumTopKm, thermalForecastResult.moistEquilibriumTopKm) || Float.compare(this.thermalEnergyJKg, thermalForecastResult.thermalEnergyJKg) != 0 || !ColorFactory.areEqual(this.modelCapeJKg, thermalForecastResult.modelCapeJKg) || !ColorFactory.areEqual(this.modelCinJKg, thermalForecastResult.modelCinJKg) || !ColorFactory.areEqual(this.normalizedCinJKg, thermalForecastResult.normalizedCinJKg) || !ColorFactory.areEqual(this.liftedIndexC, thermalForecastResult.liftedIndexC) || !ColorFactory.areEqual(this.boundaryLayerHeightM, thermalForecastResult.boundaryLayerHeightM) || Float.compare(this.triggerExcessC, thermalForecastResult.triggerExcessC) != 0 || Float.compare(this.dryTopExcessC, thermalForecastResult.dryTopExcessC) != 0 || !ColorFactory.areEqual(this.effectiveRadiationWm2, thermalForecastResult.effectiveRadiationWm2) || Float.compare(this.surfaceTemperatureC, thermalForecastResult.surfaceTemperatureC) != 0 || Float.compare(this.surfacePressureHpa, thermalForecastResult.surfacePressureHpa) != 0 || Float.compare(this.elevationKm, thermalForecastResult.elevationKm) != 0 || Float.compare(this.parcelStartTemperatureC, thermalForecastResult.parcelStartTemperatureC) != 0 || Float.compare(this.dryTopAglM, thermalForecastResult.dryTopAglM) != 0 || Float.compare(this.computedCinJKg, thermalForecastResult.computedCinJKg) != 0 || this.cloudBaseStatus != thermalForecastResult.cloudBaseStatus || !this.warnings.equals(thermalForecastResult.warnings) || !this.usedPressureLevels.equals(thermalForecastResult.usedPressureLevels) || !ColorFactory.areEqual(this.layers, thermalForecastResult.layers) || !this.pressureLevelAltitudesKm.equals(thermalForecastResult.pressureLevelAltitudesKm)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and wraps on int overflow. For example, topLowKm = 1.0f
        // hashes to 1065353216, and times 31 the first step already wraps to -1333788672.
        int result = Float.hashCode(this.topLowKm) * 31;
        result = DrawContextUtils.mixFloat(this.topNominalKm, result, 31);
        result = DrawContextUtils.mixFloat(this.topHighKm, result, 31);
        result = DrawContextUtils.mixFloat(this.updraftLowMps, result, 31);
        result = DrawContextUtils.mixFloat(this.updraftNominalMps, result, 31);
        result = DrawContextUtils.mixFloat(this.updraftHighMps, result, 31);
        // Fields that cannot be null call hashCode directly, and nullable ones add 0 when null,
        // each before the multiply by 31.
        result = (this.confidence.hashCode() + result) * 31;
        result = (this.limitingReason.hashCode() + result) * 31;
        result = (result + (this.lowerSourceLevel == null ? 0 : this.lowerSourceLevel.hashCode())) * 31;
        result = (result + (this.upperSourceLevel == null ? 0 : this.upperSourceLevel.hashCode())) * 31;
        result = DrawContextUtils.mixFloat(this.lclKm, result, 31);
        result = (result + (this.cclKm == null ? 0 : this.cclKm.hashCode())) * 31;
        result = (result + (this.cloudBaseKm == null ? 0 : this.cloudBaseKm.hashCode())) * 31;
        result = (result + (this.moistEquilibriumTopKm == null ? 0 : this.moistEquilibriumTopKm.hashCode())) * 31;
        result = DrawContextUtils.mixFloat(this.thermalEnergyJKg, result, 31);
        result = (result + (this.modelCapeJKg == null ? 0 : this.modelCapeJKg.hashCode())) * 31;
        result = (result + (this.modelCinJKg == null ? 0 : this.modelCinJKg.hashCode())) * 31;
        result = (result + (this.normalizedCinJKg == null ? 0 : this.normalizedCinJKg.hashCode())) * 31;
        result = (result + (this.liftedIndexC == null ? 0 : this.liftedIndexC.hashCode())) * 31;
        result = (result + (this.boundaryLayerHeightM == null ? 0 : this.boundaryLayerHeightM.hashCode())) * 31;
        result = DrawContextUtils.mixFloat(this.triggerExcessC, result, 31);
        result = DrawContextUtils.mixFloat(this.dryTopExcessC, result, 31);
        result = (result + (this.effectiveRadiationWm2 == null ? 0 : this.effectiveRadiationWm2.hashCode())) * 31;
        result = DrawContextUtils.mixFloat(this.surfaceTemperatureC, result, 31);
        result = DrawContextUtils.mixFloat(this.surfacePressureHpa, result, 31);
        result = DrawContextUtils.mixFloat(this.elevationKm, result, 31);
        result = DrawContextUtils.mixFloat(this.parcelStartTemperatureC, result, 31);
        result = DrawContextUtils.mixFloat(this.dryTopAglM, result, 31);
        result = DrawContextUtils.mixFloat(this.computedCinJKg, result, 31);
        result = (this.cloudBaseStatus.hashCode() + result) * 31;
        result = HashUtils.mixHash(this.warnings, result, 31);
        result = (this.usedPressureLevels.hashCode() + result) * 31;
        result = HashUtils.mixHash(this.layers, result, 31);
        // The last field is added without a final multiply, ending the 31-based chain.
        return this.pressureLevelAltitudesKm.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order, for example
        // ThermalForecastResult(topLowKm=1.5, topNominalKm=2.0, …). Null values print as null, and
        // lists use their own toString.
        StringBuilder sb = new StringBuilder("ThermalForecastResult(topLowKm=");
        sb.append(this.topLowKm);
        sb.append(", topNominalKm=");
        sb.append(this.topNominalKm);
        sb.append(", topHighKm=");
        sb.append(this.topHighKm);
        sb.append(", updraftLowMps=");
        sb.append(this.updraftLowMps);
        sb.append(", updraftNominalMps=");
        sb.append(this.updraftNominalMps);
        sb.append(", updraftHighMps=");
        sb.append(this.updraftHighMps);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", limitingReason=");
        sb.append(this.limitingReason);
        sb.append(", lowerSourceLevel=");
        sb.append(this.lowerSourceLevel);
        sb.append(", upperSourceLevel=");
        sb.append(this.upperSourceLevel);
        sb.append(", lclKm=");
        sb.append(this.lclKm);
        sb.append(", cclKm=");
        sb.append(this.cclKm);
        sb.append(", cloudBaseKm=");
        sb.append(this.cloudBaseKm);
        sb.append(", moistEquilibriumTopKm=");
        sb.append(this.moistEquilibriumTopKm);
        sb.append(", thermalEnergyJKg=");
        sb.append(this.thermalEnergyJKg);
        sb.append(", modelCapeJKg=");
        sb.append(this.modelCapeJKg);
        sb.append(", modelCinJKg=");
        sb.append(this.modelCinJKg);
        sb.append(", normalizedCinJKg=");
        sb.append(this.normalizedCinJKg);
        sb.append(", liftedIndexC=");
        sb.append(this.liftedIndexC);
        sb.append(", boundaryLayerHeightM=");
        sb.append(this.boundaryLayerHeightM);
        sb.append(", triggerExcessC=");
        sb.append(this.triggerExcessC);
        sb.append(", dryTopExcessC=");
        sb.append(this.dryTopExcessC);
        sb.append(", effectiveRadiationWm2=");
        sb.append(this.effectiveRadiationWm2);
        sb.append(", surfaceTemperatureC=");
        sb.append(this.surfaceTemperatureC);
        sb.append(", surfacePressureHpa=");
        sb.append(this.surfacePressureHpa);
        sb.append(", elevationKm=");
        sb.append(this.elevationKm);
        sb.append(", parcelStartTemperatureC=");
        sb.append(this.parcelStartTemperatureC);
        sb.append(", dryTopAglM=");
        sb.append(this.dryTopAglM);
        sb.append(", computedCinJKg=");
        sb.append(this.computedCinJKg);
        sb.append(", cloudBaseStatus=");
        sb.append(this.cloudBaseStatus);
        sb.append(", warnings=");
        sb.append(this.warnings);
        sb.append(", usedPressureLevels=");
        sb.append(this.usedPressureLevels);
        sb.append(", layers=");
        sb.append(this.layers);
        sb.append(", pressureLevelAltitudesKm=");
        sb.append(this.pressureLevelAltitudesKm);
        sb.append(")");
        return sb.toString();
    }
}
