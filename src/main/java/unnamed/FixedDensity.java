/*
 * An immutable pair of density and font scale, both set once in the constructor.
 */
package unnamed;

/** Mirrors compose-ui-unit's DensityImpl: a fixed density and font scale. */
public final class FixedDensity {
    public final float density;
    public final float fontScale;

    public FixedDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
