/*
 * Supplies constant metrics: minimum duration 300, maximum 400, scale 16 and offset 0, identical
 * on every call.
 */
package unnamed;

/**
 * {@link MetricsProvider} with fixed metrics.
 */
public final class FixedMetrics implements MetricsProvider {
    @Override
    public long getMinDuration() {
        return 300;
    }

    @Override
    public long getMaxDuration() {
        return 400;
    }

    @Override
    public float getScale() {
        return 16f / 1.0f;
    }

    @Override
    public long getOffset() {
        return 0;
    }
}
