package unnamed;

/**
 * R8-merged one-argument lambdas, one per kind: 7 reads a Point's altitude, 8 its temperature.
 */
public final class LabelSpec implements o31 {
    public final int kind;

    public LabelSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object value) {
        switch (this.kind) {
            case 7:
                return ((Point) value).altitude;
            case 8:
                return ((Point) value).temperature;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
