/*
 * Value object for one cell of a thermal forecast, combining timing, an altitude band, updraft
 * estimates, quality data and warnings. Only the three required reference arguments are
 * null-checked. equals, hashCode and toString all cover all fourteen fields in declaration order.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThermicForecastCell {
    /**
     * Start as a minute-of-day in local time; the constructor does not range-check it, so negative
     * values or values past one day are kept.
     */
    public final int startMinuteOfDayLocal;
    /**
     * Start and end altitudes are stored as given; nothing requires start to be below end.
     */
    public final float startAltitudeKm;
    public final float endAltitudeKm;
    public final float strengthMps;
    /**
     * The low, nominal and high updraft values are independent floats, and no ordering between
     * them is checked.
     */
    public final float updraftLowMps;
    public final float updraftNominalMps;
    public final float updraftHighMps;
    /**
     * Required; equals compares it by reference with !=, not with equals().
     */
    public final Priority confidence;
    public final float visualDepthM;
    public final float effectiveDepthM;
    /**
     * Optional boxed values; null is allowed and contributes 0 to hashCode.
     */
    public final Float pressureBottomHpa;
    public final Float pressureTopHpa;
    public final SegmentKind sourceQuality;
    /**
     * Stored by reference without copying, so later changes to the caller's list show up in this
     * cell's equals, hashCode and toString.
     */
    public final List warnings;

    public ThermicForecastCell(int startMinuteOfDayLocal, float startAltitudeKm, float endAltitudeKm,
            float strengthMps, float updraftLowMps, float updraftNominalMps, float updraftHighMps,
            Priority confidence, float visualDepthM, float effectiveDepthM,
            Float pressureBottomHpa, Float pressureTopHpa,
            SegmentKind sourceQuality, List warnings) {
        // These throw before any field is set if confidence, sourceQuality or warnings is null;
        // the nullable pressures and the primitives are not checked.
        Intrinsics.checkNotNullParameter(confidence, "confidence");
        Intrinsics.checkNotNullParameter(sourceQuality, "sourceQuality");
        Intrinsics.checkNotNullParameter(warnings, "warnings");
        this.startMinuteOfDayLocal = startMinuteOfDayLocal;
        this.startAltitudeKm = startAltitudeKm;
        this.endAltitudeKm = endAltitudeKm;
        this.strengthMps = strengthMps;
        this.updraftLowMps = updraftLowMps;
        this.updraftNominalMps = updraftNominalMps;
        this.updraftHighMps = updraftHighMps;
        this.confidence = confidence;
        this.visualDepthM = visualDepthM;
        this.effectiveDepthM = effectiveDepthM;
        this.pressureBottomHpa = pressureBottomHpa;
        this.pressureTopHpa = pressureTopHpa;
        this.sourceQuality = sourceQuality;
        this.warnings = warnings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThermicForecastCell)) return false;
        ThermicForecastCell that = (ThermicForecastCell) other;
        if (this.startMinuteOfDayLocal != that.startMinuteOfDayLocal) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.startAltitudeKm, that.startAltitudeKm) != 0) return false;
        if (Float.compare(this.endAltitudeKm, that.endAltitudeKm) != 0) return false;
        if (Float.compare(this.strengthMps, that.strengthMps) != 0) return false;
        if (Float.compare(this.updraftLowMps, that.updraftLowMps) != 0) return false;
        if (Float.compare(this.updraftNominalMps, that.updraftNominalMps) != 0) return false;
        if (Float.compare(this.updraftHighMps, that.updraftHighMps) != 0) return false;
        if (this.confidence != that.confidence) return false;
        if (Float.compare(this.visualDepthM, that.visualDepthM) != 0) return false;
        if (Float.compare(this.effectiveDepthM, that.effectiveDepthM) != 0) return false;
        if (!ColorFactory.areEqual(this.pressureBottomHpa, that.pressureBottomHpa)) return false;
        if (!ColorFactory.areEqual(this.pressureTopHpa, that.pressureTopHpa)) return false;
        if (this.sourceQuality != that.sourceQuality) return false;
        if (!ColorFactory.areEqual(this.warnings, that.warnings)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.startMinuteOfDayLocal);
        // Only this first step pre-multiplies result by 31; the later hashFloat calls pass the
        // running value with 31 as the multiplier.
        result = DrawContextUtils.hashFloat(this.startAltitudeKm, result * 31, 31);
        result = DrawContextUtils.hashFloat(this.endAltitudeKm, result, 31);
        result = DrawContextUtils.hashFloat(this.strengthMps, result, 31);
        result = DrawContextUtils.hashFloat(this.updraftLowMps, result, 31);
        result = DrawContextUtils.hashFloat(this.updraftNominalMps, result, 31);
        result = DrawContextUtils.hashFloat(this.updraftHighMps, result, 31);
        // Reference fields add their hash and then multiply by 31; warnings, the last field, is
        // added without a final multiply.
        result = (this.confidence.hashCode() + result) * 31;
        result = DrawContextUtils.hashFloat(this.visualDepthM, result, 31);
        result = DrawContextUtils.hashFloat(this.effectiveDepthM, result, 31);
        result = (result + (this.pressureBottomHpa == null ? 0 : this.pressureBottomHpa.hashCode())) * 31;
        result = (result + (this.pressureTopHpa == null ? 0 : this.pressureTopHpa.hashCode())) * 31;
        result = (this.sourceQuality.hashCode() + result) * 31;
        return this.warnings.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text prefix is ThermicForecastCellUiModel, so log output shows that name rather than
        // the class name.
        StringBuilder sb = new StringBuilder("ThermicForecastCellUiModel(startMinuteOfDayLocal=");
        sb.append(this.startMinuteOfDayLocal);
        sb.append(", startAltitudeKm=");
        sb.append(this.startAltitudeKm);
        sb.append(", endAltitudeKm=");
        // The arguments follow field order as value, label, value, label, ending with the label
        // for the field appended next.
        DrawContextUtils.appendFloats(sb, this.endAltitudeKm, ", strengthMps=", this.strengthMps, ", updraftLowMps=");
        DrawContextUtils.appendFloats(sb, this.updraftLowMps, ", updraftNominalMps=", this.updraftNominalMps, ", updraftHighMps=");
        sb.append(this.updraftHighMps);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", visualDepthM=");
        DrawContextUtils.appendFloats(sb, this.visualDepthM, ", effectiveDepthM=", this.effectiveDepthM, ", pressureBottomHpa=");
        // The pressures go through the nullable variant because either may be null.
        DrawContextUtils.appendNullableFloats(sb, this.pressureBottomHpa, ", pressureTopHpa=", this.pressureTopHpa, ", sourceQuality=");
        sb.append(this.sourceQuality);
        sb.append(", warnings=");
        sb.append(this.warnings);
        sb.append(")");
        return sb.toString();
    }

    // Getters of the fields, as SpectrumResampler reads them.
    public final int getStartMinuteOfDayLocal() {
        return this.startMinuteOfDayLocal;
    }

    public final float getStartAltitudeKm() {
        return this.startAltitudeKm;
    }

    public final float getEndAltitudeKm() {
        return this.endAltitudeKm;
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

    public final float getEffectiveDepthM() {
        return this.effectiveDepthM;
    }

    /**
     * May return null, so callers need a null branch.
     */
    public final Float getPressureBottomHpa() {
        return this.pressureBottomHpa;
    }

    public final Float getPressureTopHpa() {
        return this.pressureTopHpa;
    }

    public final SegmentKind getSourceQuality() {
        return this.sourceQuality;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getWarnings() {
        return this.warnings;
    }
}
