/*
 * Immutable set of thirteen colour values, each held in a long, that is compared and hashed by
 * value. equals walks the fields in constructor order, and hashCode folds them in the same order.
 */
package unnamed;

public final class ForecastColorScheme {

    public final long background;
    public final long error;
    public final long onError;
    public final long onPrimary;
    public final long onSecondary;
    public final long onSurface;
    public final long outline;
    public final long primary;
    public final long scrim;
    public final long secondary;
    public final long shadow;
    public final long surface;
    public final long tertiary;

    /**
     * The parameter order, from background to scrim, is the order that equals and hashCode walk
     * the fields.
     */
    public ForecastColorScheme(long background, long surface, long onSurface, long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long error, long onError, long outline, long shadow, long scrim) {
        this.background = background;
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.tertiary = tertiary;
        this.error = error;
        this.onError = onError;
        this.outline = outline;
        this.shadow = shadow;
        this.scrim = scrim;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a ForecastColorScheme, including null, is unequal.
        if (other == null || !(other instanceof ForecastColorScheme)) {
            return false;
        }
        ForecastColorScheme otherScheme = (ForecastColorScheme) other;
        // Fields are compared with ColorAlpha.colorsEqual one by one, and the first mismatch
        // returns false.
        if (!ColorAlpha.colorsEqual(this.background, otherScheme.background)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.surface, otherScheme.surface)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.onSurface, otherScheme.onSurface)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.primary, otherScheme.primary)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.onPrimary, otherScheme.onPrimary)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.secondary, otherScheme.secondary)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.onSecondary, otherScheme.onSecondary)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.tertiary, otherScheme.tertiary)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.error, otherScheme.error)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.onError, otherScheme.onError)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.outline, otherScheme.outline)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.shadow, otherScheme.shadow)) {
            return false;
        }
        if (!ColorAlpha.colorsEqual(this.scrim, otherScheme.scrim)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int stable = ColorAlpha.stable;
        // The hash is seeded with background's hash times 31; each next field from surface to
        // shadow is mixed into the running value with multiplier 31, and scrim's hash is added at
        // the end. Equal raw longs therefore always give equal hashes.
        return Long.hashCode(this.scrim) + HashUtils.mixLong(this.shadow, HashUtils.mixLong(this.outline, HashUtils.mixLong(this.onError, HashUtils.mixLong(this.error, HashUtils.mixLong(this.tertiary, HashUtils.mixLong(this.onSecondary, HashUtils.mixLong(this.secondary, HashUtils.mixLong(this.onPrimary, HashUtils.mixLong(this.primary, HashUtils.mixLong(this.onSurface, HashUtils.mixLong(this.surface, Long.hashCode(this.background) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
