/*
 * Factory that builds a new series serializer, with 0 as its second argument, each time compute
 * runs; nothing is cached, so callers that need one shared serializer must keep the result. Most
 * variants, including out-of-range ones through the default branch, wrap the shared value
 * serializer with SharedUtils.wrapElement. Variant 10 is the exception and uses the plain value
 * serializer as it is.
 */
package unnamed;

/**
 * Supplies a new {@link SeriesSerializer} for the field selected by {@link #variant}.
 */
public final class ProviderSwitch implements Computation {
    /**
     * Selects the branch in compute. Any value outside 0 to 28, negatives included, reaches the
     * default branch and gets the same wrapped serializer as variants 0 to 9 and 11 to 28.
     */
    public final int variant;

    public ProviderSwitch(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object compute() {
        // The cases differ only at variant 10. To give a variant different element handling, edit
        // its own case, since the other cases and the default all build the same wrapped
        // serializer.
        switch (variant) {
            case 0:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 1:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 2:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 3:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 4:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 5:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 6:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 7:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 8:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 9:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 10:
                // Variant 10 is the only branch whose element serializer does not pass through
                // wrapElement.
                return new SeriesSerializer(PlainValueSerializer.INSTANCE, 0);
            case 11:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 12:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 13:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 14:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 15:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 16:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 17:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 18:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 19:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 20:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 21:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 22:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 23:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 24:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 25:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 26:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 27:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            case 28:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
            // Unknown variants do not fail; they get the wrapped serializer.
            default:
                return new SeriesSerializer(SharedUtils.wrapElement(ValueSerializer.INSTANCE), 0);
        }
    }
}
