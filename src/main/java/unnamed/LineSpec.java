/*
 * Takes a pressure in hPa as any Number and returns a boxed float temperature in °C; kind 3 and
 * any unknown kind use the default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An isopleth of the Stüve chart as temperature (°C) by pressure (hPa): kind 3 the dry adiabat of
 * potential temperature v (K), kind 1 the moist adiabat through v (K) at 1000 hPa, kind 2 the
 * saturation mixing-ratio line of v g/kg (Magnus inverse).
 */
public final class LineSpec implements Function1 {
    public final int kind;
    public final float v;

    public LineSpec(int kind, float v) {
        this.kind = kind;
        this.v = v;
    }

    @Override
    public Object invoke(Object pressure) {
        float p = ((Number) pressure).floatValue();
        switch (kind) {
            case 1:
                return Thermodynamics.iterateWetAdiabatic(v - 273.15F, 1000.0F, p);
            case 2: {
                // Inverts w = 622e/(p - e) to e = wp/(622 + w), then applies Magnus; for v = 10 at
                // 1000 hPa, e = 15.82 hPa and the result is about 13.9 °C.
                float logTerm = (float) Math.log(v * p / (622.0F + v) / 6.112F);
                return 243.5F * logTerm / (17.67F - logTerm);
            }
            default:
                return Thermodynamics.potentialToTemperature(v, p);
        }
    }
}
