/*
 * Returns (offset seconds + duration seconds) × 1,000,000, ignoring all three timestamps.
 */
package unnamed;

public interface OffsetProvider extends DurationSource {
    @Override
    default long durationMicros(final Timestamp start, final Timestamp anchor, final Timestamp query) {
        return (getOffsetSeconds() + getDurationSeconds()) * 1_000_000L;
    }

    int getOffsetSeconds();

    int getDurationSeconds();
}
