/*
 * Returns the synthetic profile that SpectrumResampler.createProfile builds for the variant. No
 * state is kept here.
 */
package unnamed;

/**
 * Static holder; newHourData is the synthetic thermal day (SpectrumResampler.createProfile) shown when
 * a day has no daytime data.
 */
public final class CloudModel {
    private CloudModel() {
    }

    public static ChartData newHourData(int variant) {
        return SpectrumResampler.createProfile(variant);
    }
}
