/*
 * Holds one slot's values in 34 final fields: an int start minute, twelve primitive floats that
 * always carry a number, sixteen boxed Floats that may be null, three category references and two
 * lists. Nothing is computed from the values; the class only gives them value semantics. equals
 * and hashCode visit every field in declaration order, toString labels each field with its own
 * name, and getters read the fields back.
 */
package unnamed;

import java.util.List;

public final class ThermicSlotDiagnostics {
    /**
     * The only int field, and the first one folded into hashCode.
     */
    public final int startMinuteOfDayLocal;
    /**
     * Primitive floats cannot be null. equals compares each with Float.compare, so NaN matches NaN
     * while 0.0f and -0.0f count as different.
     */
    public final float dryThermalTopKm;
    public final float topLowKm;
    public final float topNominalKm;
    public final float topHighKm;
    public final float updraftLowMps;
    public final float updraftNominalMps;
    public final float updraftHighMps;
    /**
     * confidence, limitingReason and cloudBaseStatus are compared by reference in equals, and
     * hashCode calls hashCode on each of them, so a null in any of the three makes hashCode throw
     * NullPointerException.
     */
    public final Priority confidence;
    public final LimitingReason limitingReason;
    /**
     * From here the boxed Float fields may hold null. hashCode adds 0 for a null one, and equals
     * passes each pair to ColorFactory.areEqual.
     */
    public final Float topLowerPressureHpa;
    public final Float topUpperPressureHpa;
    public final Float cloudBaseKm;
    public final Float moistEquilibriumTopKm;
    public final Float modelCapeJKg;
    public final Float modelCinJKg;
    public final Float normalizedCinJKg;
    public final Float liftedIndexC;
    public final Float boundaryLayerHeightM;
    /**
     * triggerExcessC and dryTopExcessC are primitive, so unlike their boxed neighbours they always
     * hold a number and go through Float.compare in equals.
     */
    public final float triggerExcessC;
    public final float dryTopExcessC;
    public final Float effectiveRadiationWm2;
    public final Float surfaceTemperatureC;
    public final Float surfacePressureHpa;
    public final Float elevationKm;
    public final Float parcelStartTemperatureC;
    public final Float dryTopAglM;
    /**
     * computedCapeJKg and computedCinJKg are primitive, while modelCapeJKg and modelCinJKg are
     * boxed, so only the model pair can be absent. Both pairs are stored and compared
     * independently.
     */
    public final float computedCapeJKg;
    public final float computedCinJKg;
    public final float lclKm;
    /**
     * cclKm is boxed and may be null. cloudBaseStatus next to it is one of the three references
     * that hashCode needs to be non-null.
     */
    public final Float cclKm;
    public final CclMode cloudBaseStatus;
    /**
     * Both lists are kept as the very instances passed in and are handed back by their getters, so
     * changes made through any holder of those lists show up in later equals, hashCode and
     * toString results. usedPressureLevels is dereferenced in hashCode and must be non-null there.
     */
    public final List warnings;
    public final List usedPressureLevels;

    /**
     * Parameters come in field order and are assigned unchanged, with no checks or copies. Any
     * reference may be null at construction; the null rules only matter once hashCode runs.
     */
    public ThermicSlotDiagnostics(int startMinuteOfDayLocal, float dryThermalTopKm, float topLowKm, float topNominalKm,
            float topHighKm, float updraftLowMps, float updraftNominalMps, float updraftHighMps, Priority confidence,
            LimitingReason limitingReason,
            Float topLowerPressureHpa, Float topUpperPressureHpa, Float cloudBaseKm,
            Float moistEquilibriumTopKm, Float modelCapeJKg, Float modelCinJKg, Float normalizedCinJKg,
            Float liftedIndexC,
            Float boundaryLayerHeightM,
            float triggerExcessC, float dryTopExcessC, Float effectiveRadiationWm2, Float surfaceTemperatureC,
            Float surfacePressureHpa,
            Float elevationKm,
            Float parcelStartTemperatureC, Float dryTopAglM, float computedCapeJKg, float computedCinJKg,
            float lclKm,
            Float cclKm, CclMode cloudBaseStatus, List warnings, List usedPressureLevels) {
        this.startMinuteOfDayLocal = startMinuteOfDayLocal;
        this.dryThermalTopKm = dryThermalTopKm;
        this.topLowKm = topLowKm;
        this.topNominalKm = topNominalKm;
        this.topHighKm = topHighKm;
        this.updraftLowMps = updraftLowMps;
        this.updraftNominalMps = updraftNominalMps;
        this.updraftHighMps = updraftHighMps;
        this.confidence = confidence;
        this.limitingReason = limitingReason;
        this.topLowerPressureHpa = topLowerPressureHpa;
        this.topUpperPressureHpa = topUpperPressureHpa;
        this.cloudBaseKm = cloudBaseKm;
        this.moistEquilibriumTopKm = moistEquilibriumTopKm;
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
        this.computedCapeJKg = computedCapeJKg;
        this.computedCinJKg = computedCinJKg;
        this.lclKm = lclKm;
        this.cclKm = cclKm;
        this.cloudBaseStatus = cloudBaseStatus;
        this.warnings = warnings;
        this.usedPressureLevels = usedPressureLevels;
    }


    /**
     * Checks run in declaration order and return false at the first differing field, so the int
     * and float comparisons come before boxed values and lists. An argument that is not a
     * ThermicSlotDiagnostics, including null, gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThermicSlotDiagnostics)) {
            return false;
        }
        ThermicSlotDiagnostics other = (ThermicSlotDiagnostics) obj;
        if (this.startMinuteOfDayLocal != other.startMinuteOfDayLocal) {
            return false;
        }
        // Float.compare returns 0 only for the same float value, so 1.0f against 1.0000001f
        // already counts as different.
        if (Float.compare(this.dryThermalTopKm, other.dryThermalTopKm) != 0) {
            return false;
        }
        if (Float.compare(this.topLowKm, other.topLowKm) != 0) {
            return false;
        }
        if (Float.compare(this.topNominalKm, other.topNominalKm) != 0) {
            return false;
        }
        if (Float.compare(this.topHighKm, other.topHighKm) != 0) {
            return false;
        }
        if (Float.compare(this.updraftLowMps, other.updraftLowMps) != 0) {
            return false;
        }
        if (Float.compare(this.updraftNominalMps, other.updraftNominalMps) != 0) {
            return false;
        }
        if (Float.compare(this.updraftHighMps, other.updraftHighMps) != 0) {
            return false;
        }
        // Category references must be the same object; two distinct instances fail this check
        // whatever their own equals says.
        if (this.confidence != other.confidence) {
            return false;
        }
        if (this.limitingReason != other.limitingReason) {
            return false;
        }
        // Nullable Floats and the two lists go through ColorFactory.areEqual rather than
        // Float.compare or ==.
        if (!ColorFactory.areEqual(this.topLowerPressureHpa, other.topLowerPressureHpa)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.topUpperPressureHpa, other.topUpperPressureHpa)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.cloudBaseKm, other.cloudBaseKm)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.moistEquilibriumTopKm, other.moistEquilibriumTopKm)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.modelCapeJKg, other.modelCapeJKg)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.modelCinJKg, other.modelCinJKg)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.normalizedCinJKg, other.normalizedCinJKg)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.liftedIndexC, other.liftedIndexC)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.boundaryLayerHeightM, other.boundaryLayerHeightM)) {
            return false;
        }
        if (Float.compare(this.triggerExcessC, other.triggerExcessC) != 0) {
            return false;
        }
        if (Float.compare(this.dryTopExcessC, other.dryTopExcessC) != 0) {
            return false;
        }
        if (!ColorFactory.areEqual(this.effectiveRadiationWm2, other.effectiveRadiationWm2)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.surfaceTemperatureC, other.surfaceTemperatureC)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.surfacePressureHpa, other.surfacePressureHpa)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.elevationKm, other.elevationKm)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.parcelStartTemperatureC, other.parcelStartTemperatureC)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.dryTopAglM, other.dryTopAglM)) {
            return false;
        }
        if (Float.compare(this.computedCapeJKg, other.computedCapeJKg) != 0) {
            return false;
        }
        if (Float.compare(this.computedCinJKg, other.computedCinJKg) != 0) {
            return false;
        }
        if (Float.compare(this.lclKm, other.lclKm) != 0) {
            return false;
        }
        if (!ColorFactory.areEqual(this.cclKm, other.cclKm)) {
            return false;
        }
        if (this.cloudBaseStatus != other.cloudBaseStatus) {
            return false;
        }
        if (!ColorFactory.areEqual(this.warnings, other.warnings)) {
            return false;
        }
        return ColorFactory.areEqual(this.usedPressureLevels, other.usedPressureLevels);
    }

    /**
     * Builds the hash by folding the fields in the same order equals compares them, multiplying
     * the running value by 31 after each term. With startMinuteOfDayLocal = 600, Integer.hashCode
     * gives 600 and the seed is 600 × 31 = 18600. Each primitive float is then folded by
     * DrawContextUtils.combineFloat with multiplier 31, and int overflow simply wraps.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.startMinuteOfDayLocal) * 31;
        int afterDryTop = DrawContextUtils.combineFloat(this.dryThermalTopKm, hash, 31);
        int afterTopLow = DrawContextUtils.combineFloat(this.topLowKm, afterDryTop, 31);
        int afterTopNominal = DrawContextUtils.combineFloat(this.topNominalKm, afterTopLow, 31);
        int hash2 = DrawContextUtils.combineFloat(this.topHighKm, afterTopNominal, 31);
        int hash3 = DrawContextUtils.combineFloat(this.updraftLowMps, hash2, 31);
        int hash4 = DrawContextUtils.combineFloat(this.updraftNominalMps, hash3, 31);
        int hash5 = DrawContextUtils.combineFloat(this.updraftHighMps, hash4, 31);
        // A null confidence or limitingReason throws NullPointerException here rather than hashing
        // as 0.
        int hash6 = (this.confidence.hashCode() + hash5) * 31;
        int hash7 = (this.limitingReason.hashCode() + hash6) * 31;
        int hash8 = 0;
        Float topLower = this.topLowerPressureHpa;
        // Each nullable Float adds 0 when null and its Float.hashCode otherwise, then the sum is
        // multiplied by 31.
        int hash9 = (hash7 + (topLower == null ? 0 : topLower.hashCode())) * 31;
        Float topUpper = this.topUpperPressureHpa;
        int hash10 = (hash9 + (topUpper == null ? 0 : topUpper.hashCode())) * 31;
        Float cloudBase = this.cloudBaseKm;
        int hash11 = (hash10 + (cloudBase == null ? 0 : cloudBase.hashCode())) * 31;
        Float moistTop = this.moistEquilibriumTopKm;
        int hash12 = (hash11 + (moistTop == null ? 0 : moistTop.hashCode())) * 31;
        Float modelCape = this.modelCapeJKg;
        int hash13 = (hash12 + (modelCape == null ? 0 : modelCape.hashCode())) * 31;
        Float modelCin = this.modelCinJKg;
        int hash14 = (hash13 + (modelCin == null ? 0 : modelCin.hashCode())) * 31;
        Float normalizedCin = this.normalizedCinJKg;
        int hash15 = (hash14 + (normalizedCin == null ? 0 : normalizedCin.hashCode())) * 31;
        Float liftedIndex = this.liftedIndexC;
        int hash16 = (hash15 + (liftedIndex == null ? 0 : liftedIndex.hashCode())) * 31;
        Float boundaryLayer = this.boundaryLayerHeightM;
        // The nested calls run innermost first. The boundaryLayerHeightM term is formed and
        // multiplied, then triggerExcessC and then dryTopExcessC are folded, matching declaration
        // order.
        int afterDryTopExcess = DrawContextUtils.combineFloat(this.dryTopExcessC,
                DrawContextUtils.combineFloat(this.triggerExcessC,
                        (hash16 + (boundaryLayer == null ? 0 : boundaryLayer.hashCode())) * 31, 31), 31);
        Float radiation = this.effectiveRadiationWm2;
        int hash17 = (afterDryTopExcess + (radiation == null ? 0 : radiation.hashCode())) * 31;
        Float surfaceTemp = this.surfaceTemperatureC;
        int hash18 = (hash17 + (surfaceTemp == null ? 0 : surfaceTemp.hashCode())) * 31;
        Float surfacePressure = this.surfacePressureHpa;
        int hash19 = (hash18 + (surfacePressure == null ? 0 : surfacePressure.hashCode())) * 31;
        Float elevation = this.elevationKm;
        int hash20 = (hash19 + (elevation == null ? 0 : elevation.hashCode())) * 31;
        Float parcelStart = this.parcelStartTemperatureC;
        int hash21 = (hash20 + (parcelStart == null ? 0 : parcelStart.hashCode())) * 31;
        Float dryTopAgl = this.dryTopAglM;
        int hash22 = (hash21 + (dryTopAgl == null ? 0 : dryTopAgl.hashCode())) * 31;
        // Again innermost first: computedCapeJKg, then computedCinJKg, then lclKm are folded onto
        // the running value.
        int hash23 = DrawContextUtils.combineFloat(this.lclKm,
                DrawContextUtils.combineFloat(this.computedCinJKg,
                        DrawContextUtils.combineFloat(this.computedCapeJKg, hash22, 31), 31), 31);
        Float ccl = this.cclKm;
        // hash8 stays 0, so a null cclKm contributes 0 like the other nullable fields.
        int hash24 = (hash23 + (ccl != null ? ccl.hashCode() : hash8)) * 31;
        int hash25 = (this.cloudBaseStatus.hashCode() + hash24) * 31;
        // warnings is folded by HashUtils.combineList with multiplier 31, and the hash of
        // usedPressureLevels is added last without a further multiply. A null usedPressureLevels
        // throws here.
        return this.usedPressureLevels.hashCode() + HashUtils.combineList(this.warnings, hash25, 31);
    }

    /**
     * Produces ThermicSlotDiagnostics(name=value, ...) with every field in declaration order. For
     * example, values 600 and 1.5f start it as ThermicSlotDiagnostics(startMinuteOfDayLocal=600,
     * dryThermalTopKm=1.5.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThermicSlotDiagnostics(startMinuteOfDayLocal=");
        sb.append(this.startMinuteOfDayLocal);
        sb.append(", dryThermalTopKm=");
        sb.append(this.dryThermalTopKm);
        sb.append(", topLowKm=");
        // Each helper call receives two values and the labels between and after them. Its last
        // label belongs to the field the next statement writes, so moving or dropping one call
        // breaks the label sequence.
        DrawContextUtils.appendFloats(sb, this.topLowKm, ", topNominalKm=", this.topNominalKm,
                ", topHighKm=");
        DrawContextUtils.appendFloats(sb, this.topHighKm, ", updraftLowMps=", this.updraftLowMps,
                ", updraftNominalMps=");
        DrawContextUtils.appendFloats(sb, this.updraftNominalMps, ", updraftHighMps=", this.updraftHighMps,
                ", confidence=");
        sb.append(this.confidence);
        sb.append(", limitingReason=");
        sb.append(this.limitingReason);
        sb.append(", topLowerPressureHpa=");
        DrawContextUtils.appendBoxedFloats(sb, this.topLowerPressureHpa, ", topUpperPressureHpa=",
                this.topUpperPressureHpa, ", cloudBaseKm=");
        DrawContextUtils.appendBoxedFloats(sb, this.cloudBaseKm, ", moistEquilibriumTopKm=",
                this.moistEquilibriumTopKm, ", modelCapeJKg=");
        DrawContextUtils.appendBoxedFloats(sb, this.modelCapeJKg, ", modelCinJKg=",
                this.modelCinJKg, ", normalizedCinJKg=");
        DrawContextUtils.appendBoxedFloats(sb, this.normalizedCinJKg, ", liftedIndexC=",
                this.liftedIndexC, ", boundaryLayerHeightM=");
        // Appended as an Object, so a null boundaryLayerHeightM prints as null.
        sb.append(this.boundaryLayerHeightM);
        sb.append(", triggerExcessC=");
        sb.append(this.triggerExcessC);
        sb.append(", dryTopExcessC=");
        sb.append(this.dryTopExcessC);
        sb.append(", effectiveRadiationWm2=");
        sb.append(this.effectiveRadiationWm2);
        sb.append(", surfaceTemperatureC=");
        DrawContextUtils.appendBoxedFloats(sb, this.surfaceTemperatureC, ", surfacePressureHpa=",
                this.surfacePressureHpa, ", elevationKm=");
        DrawContextUtils.appendBoxedFloats(sb, this.elevationKm, ", parcelStartTemperatureC=",
                this.parcelStartTemperatureC, ", dryTopAglM=");
        sb.append(this.dryTopAglM);
        sb.append(", computedCapeJKg=");
        sb.append(this.computedCapeJKg);
        sb.append(", computedCinJKg=");
        DrawContextUtils.appendFloats(sb, this.computedCinJKg, ", lclKm=", this.lclKm, ", cclKm=");
        // A null cclKm likewise prints as null.
        sb.append(this.cclKm);
        sb.append(", cloudBaseStatus=");
        sb.append(this.cloudBaseStatus);
        sb.append(", warnings=");
        // Lists print through their own toString; an empty ArrayList shows as [].
        sb.append(this.warnings);
        sb.append(", usedPressureLevels=");
        sb.append(this.usedPressureLevels);
        sb.append(")");
        return sb.toString();
    }

    // Getters of the fields, as SpectrumResampler reads them.
    public final int getStartMinuteOfDayLocal() {
        return this.startMinuteOfDayLocal;
    }

    public final float getTopLowKm() {
        return this.topLowKm;
    }

    public final float getTopNominalKm() {
        return this.topNominalKm;
    }

    public final float getTopHighKm() {
        return this.topHighKm;
    }

    public final float getUpdraftLowMps() {
        return this.updraftLowMps;
    }

    public final float getUpdraftNominalMps() {
        return this.updraftNominalMps;
    }

    public final float getUpdraftHighMps() {
        return this.updraftHighMps;
    }

    public final Priority getConfidence() {
        return this.confidence;
    }

    public final LimitingReason getLimitingReason() {
        return this.limitingReason;
    }

    public final Float getTopLowerPressureHpa() {
        return this.topLowerPressureHpa;
    }

    public final Float getTopUpperPressureHpa() {
        return this.topUpperPressureHpa;
    }

    public final Float getCloudBaseKm() {
        return this.cloudBaseKm;
    }

    public final Float getMoistEquilibriumTopKm() {
        return this.moistEquilibriumTopKm;
    }

    public final Float getModelCapeJKg() {
        return this.modelCapeJKg;
    }

    public final Float getModelCinJKg() {
        return this.modelCinJKg;
    }

    public final Float getNormalizedCinJKg() {
        return this.normalizedCinJKg;
    }

    public final Float getLiftedIndexC() {
        return this.liftedIndexC;
    }

    public final Float getBoundaryLayerHeightM() {
        return this.boundaryLayerHeightM;
    }

    public final float getTriggerExcessC() {
        return this.triggerExcessC;
    }

    public final float getDryTopExcessC() {
        return this.dryTopExcessC;
    }

    public final Float getEffectiveRadiationWm2() {
        return this.effectiveRadiationWm2;
    }

    public final Float getSurfaceTemperatureC() {
        return this.surfaceTemperatureC;
    }

    public final Float getSurfacePressureHpa() {
        return this.surfacePressureHpa;
    }

    public final Float getElevationKm() {
        return this.elevationKm;
    }

    public final Float getParcelStartTemperatureC() {
        return this.parcelStartTemperatureC;
    }

    public final Float getDryTopAglM() {
        return this.dryTopAglM;
    }

    public final float getComputedCapeJKg() {
        return this.computedCapeJKg;
    }

    public final float getComputedCinJKg() {
        return this.computedCinJKg;
    }

    public final float getLclKm() {
        return this.lclKm;
    }

    public final Float getCclKm() {
        return this.cclKm;
    }

    public final CclMode getCloudBaseStatus() {
        return this.cloudBaseStatus;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getWarnings() {
        return this.warnings;
    }

    /**
     * Also the stored instance that hashCode and equals read.
     */
    public final List getUsedPressureLevels() {
        return this.usedPressureLevels;
    }
}
