/*
 * Static formulas in hPa and °C, except where a method says kelvin. Potential temperature uses the
 * exponent 0.286 and a 1000 hPa reference both ways, so temperatureToPotential and
 * potentialToTemperature invert each other. mixingRatioAt and iterateWetAdiabatic both build on
 * saturationVaporPressure, while thermalScore reads only a ThermalInputs.
 */
package unnamed;

/**
 * The app's thermodynamics: potential temperature, saturation vapour pressure and mixing ratio,
 * the moist adiabat, standard-atmosphere pressure and the surface-heating score (the forecast
 * logic, the sounding and the thermal model all call them here).
 */
public final class Thermodynamics {
    private Thermodynamics() {
    }

    /**
     * Inverse of temperatureToPotential: takes potential temperature in kelvin and pressure in
     * hPa, and returns °C. Example: 300 K at 850 hPa gives 300 * 0.85^0.286 - 273.15 ≈ 13.2 °C.
     */
    public static final float potentialToTemperature(float potentialTemp, float pressure) {
        return potentialTemp * (float) Math.pow(pressure / 1000.0F, 0.28600001335144043) - 273.15F;
    }

    /**
     * Scores thermal strength on a 0 to 8 scale. Returns 0 when isDay is false or the hour is
     * outside 6 to 20; a null isDay counts as day. Inside that window the result is clamped to at
     * least 0.5, so hour 6 scores 0.5 even though its day factor is only 0.125.
     */
    public static final float thermalScore(ThermalInputs input) {
        int hour = input.hour;
        if (!ObjectChecks.areEqual(input.isDay, Boolean.FALSE) && hour >= 6 && hour <= 20) {
            Number radiation = input.radiation;
            Float radiationFactor;
            if (radiation != null) {
                // A radiation of 900 maps to 1.0, and the factor is capped at 1.2 (1080 or more).
                // Heating can therefore reach 9.6 before penalties; the final clamp cuts it to 8.
                radiationFactor = MathUtils.clamp(radiation.floatValue() / 900.0F, 0.0F, 1.2F);
            } else {
                radiationFactor = null;
            }
            Float lowCloud = input.cloudCoverLow;
            float cloudPenalty = 0.4F;
            float rainPenalty = 0.6F;
            // With radiation known, only low cloud counts, in bands. 85 or more gives 0.6, 70 to
            // under 85 keeps the 0.4 default, 50 to under 70 gives 0.2, and below 50 gives none.
            // Missing low cloud is treated as clear sky.
            if (radiationFactor != null) {
                float cover;
                if (lowCloud != null) {
                    cover = lowCloud;
                } else {
                    cover = 0.0F;
                }
                if (cover >= 85.0F) {
                    cloudPenalty = 0.6F;
                } else if (!(cover >= 70.0F)) {
                    if (cover >= 50.0F) {
                        cloudPenalty = 0.2F;
                    } else {
                        cloudPenalty = 0.0F;
                    }
                }
            } else {
                // Without radiation the penalty blends all three layers, weighted 0.7 low, 0.4 mid
                // and 0.15 high, capped at 0.85. Missing layers count as 0. Example: 50% low cloud
                // alone gives 0.35.
                float lowShare = (lowCloud != null ? lowCloud.floatValue() : 0.0F) / 100.0F;
                Float midCloud = input.cloudCoverMid;
                float midShare = (midCloud != null ? midCloud.floatValue() : 0.0F) / 100.0F;
                Float highCloud = input.cloudCoverHigh;
                cloudPenalty = MathUtils.clamp((highCloud != null ? highCloud.floatValue() : 0.0F) / 100.0F * 0.15F
                        + (midShare * 0.4F + lowShare * 0.7F), 0.0F, 0.85F);
            }
            Float precipitation = input.precipitation;
            // Only rain above 0.1 keeps the 0.6 penalty, which leaves 40% of the score. Missing
            // precipitation counts as dry.
            if (!((precipitation != null ? precipitation.floatValue() : 0.0F) > 0.1F)) {
                rainPenalty = 0.0F;
            }
            // Peaks at 13:00 and fades towards the edges of the 6-20 window
            float dayFactor = MathUtils.clamp(1.0F - Math.abs(hour - 13.0F) / 8.0F, 0.0F, 1.0F);
            float heating;
            // Example with radiation 900, 60% low cloud, 13:00 and no rain: heating is 8, and the
            // 0.2 cloud band leaves 0.8 * 8 = 6.4.
            if (radiationFactor != null) {
                heating = radiationFactor * 8.0F;
            } else {
                // Without radiation the cloud penalty is applied twice, once here as heating and
                // once as the shared factor. The doubled day factor caps this path at 2. Example:
                // a penalty of 0.35 at 13:00 gives 0.65 * 0.65 * 2 = 0.845.
                dayFactor *= 2.0F;
                heating = 1.0F - cloudPenalty;
            }
            // Multiplies the rain factor, the cloud factor, heating and the day factor, then
            // clamps the product. Example: radiation 540 (factor 0.6), 30 % low cloud, hour 17 and
            // no rain give 1 · 1 · 4.8 · 0.5 = 2.4.
            return MathUtils.clamp((1.0F - rainPenalty) * ((1.0F - cloudPenalty) * (heating * dayFactor)), 0.5F, 8.0F);
        }
        return 0.0F;
    }

    /**
     * Standard-atmosphere pressure in hPa for an altitude in metres: 0 m gives 1013.25 and 1000 m
     * about 898.7. Above about 44,330 m the base turns negative, and Math.pow then returns NaN.
     */
    public static final float pressureAtAltitude(double altitude) {
        // 0.0065 K/m and 288.15 K are the standard atmosphere's lapse rate and sea-level
        // temperature.
        return (float) (Math.pow(1.0 - altitude * 0.0065 / 288.15, 5.2561) * 1013.25);
    }

    // Integrates the moist-adiabatic lapse rate from pressure to targetPressure in 2 hPa steps
    public static float iterateWetAdiabatic(float tempC, float pressure, float targetPressure) {
        // Start and target within 0.01 hPa of each other return tempC unchanged.
        if (Math.abs(targetPressure - pressure) < 0.01F) {
            return tempC;
        }
        float tempK = tempC + 273.15F;
        float direction;
        // Pressures within 0.01 hPa returned early, so direction is -1 for a rising parcel and +1
        // for a sinking one.
        if (targetPressure < pressure) {
            direction = -1.0F;
        } else {
            direction = 1.0F;
        }
        // A negative step means rising towards lower pressure. Example: 1000 to 851 hPa takes 74
        // full steps down to 852, then a final 1 hPa step, 75 layers in all.
        float step = 2.0F * direction;
        float nextPressure;
        // The 0.01 hPa tolerance in both directions ends the loop once pressure has landed on
        // targetPressure.
        for (; direction < 0.0F && pressure > targetPressure + 0.01F
                || direction > 0.0F && pressure < targetPressure - 0.01F; pressure = nextPressure) {
            // The last step is shortened so the loop lands exactly on targetPressure instead of
            // overshooting it.
            if (Math.abs(targetPressure - pressure) <= Math.abs(step)) {
                nextPressure = targetPressure;
            } else {
                nextPressure = pressure + step;
            }
            // Pressure terms use the layer midpoint, while temperature terms use the temperature
            // at the start of the layer.
            float midPressure = (pressure + nextPressure) / 2.0F;
            float layerTempC = tempK - 273.15F;
            float vaporPressure = saturationVaporPressure(layerTempC);
            // Here the mixing ratio stays in kg/kg, unlike mixingRatioAt, which scales it to g/kg.
            float scaledVapor = vaporPressure * 0.622F;
            float dryPressure = midPressure - vaporPressure;
            // Keeps the mixing ratio finite when vapour pressure reaches the layer pressure.
            if (dryPressure < 0.01F) {
                dryPressure = 0.01F;
            }
            float mixingRatio = scaledVapor / dryPressure;
            // Latent heat of vaporisation falls with temperature, starting from 2.501e6 J/kg at 0
            // °C.
            float latentHeat = 2.501E06F - layerTempC * 2370.0F;
            // 287 is the dry-air gas constant, so gasTerm is R_d·T; 1004 below is the specific
            // heat at constant pressure.
            float gasTerm = tempK * 287.0F;
            // The expression is dT/dp on the saturated adiabat: the moist lapse rate g(1 + Lr/(R_d
            // T))/(c_p + L²rε/(R_d T²)) times the hydrostatic R_d·T_v/(p·g), with T_v = T(1 +
            // 0.61r). The value from StepMath.advance becomes the next layer's starting
            // temperature.
            tempK = StepMath.advance(nextPressure, pressure,
                    (latentHeat * mixingRatio / gasTerm + 1.0F) * 9.81F
                    / (latentHeat * latentHeat * mixingRatio * 0.622F / (gasTerm * tempK) + 1004.0F) * 287.0F
                    * ((mixingRatio * 0.61F + 1.0F) * tempK) / (midPressure * 9.81F), tempK);
        }
        // Converted back to °C to match the unit of tempC.
        return tempK - 273.15F;
    }

    /**
     * Takes °C but returns kelvin, referenced to 1000 hPa. Example: 10 °C at 850 hPa gives 283.15
     * * (1000 / 850)^0.286 ≈ 296.6 K. A pressure of 0 divides by zero.
     */
    public static final float temperatureToPotential(float tempC, float pressure) {
        return (tempC + 273.15F) * (float) Math.pow(1000.0F / pressure, 0.28600001335144043);
    }

    /**
     * Saturation mixing ratio in g/kg, hence 622 rather than 0.622. Example: 20 °C at 1000 hPa
     * gives 23.37 * 622 / 976.6 ≈ 14.9. When vapour pressure comes within 0.01 hPa of the total,
     * the dry part is floored at 0.01. This avoids a zero or negative divisor but yields a very
     * large value.
     */
    public static final float mixingRatioAt(float tempC, float pressure) {
        float vaporPressure = saturationVaporPressure(tempC);
        float dryPressure = pressure - vaporPressure;
        float scaledVapor = vaporPressure * 622.0F;
        if (dryPressure > 0.01F) {
            return scaledVapor / dryPressure;
        }
        return scaledVapor / 0.01F;
    }

    /**
     * Saturation vapour pressure over water in hPa from °C: 0 °C gives 6.112 and 20 °C about 23.4.
     * A temperature of -243.5 makes the denominator zero.
     */
    public static final float saturationVaporPressure(float tempC) {
        // Example: -10 °C gives 6.112·exp(-176.7/233.5) ≈ 2.87 hPa.
        return (float) Math.exp(17.67F * tempC / (tempC + 243.5F)) * 6.112F;
    }
}
