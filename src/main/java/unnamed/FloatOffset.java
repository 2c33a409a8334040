/*
 * Holds the packed long unchanged; ZERO is a shared instance whose packed value is 0.
 */
package unnamed;

/** Mirrors maplibre-compose's OffsetLiteral as CurveUtils.packFloatPairToValue builds it. */
public final class FloatOffset {
    public static final FloatOffset ZERO = new FloatOffset(0L);
    public final long packed;

    public FloatOffset(long packed) {
        this.packed = packed;
    }
}
