/*
 * An event handler contract whose default start and restart both just call reset, so
 * implementations must supply only reset and onEvent.
 */
package unnamed;

public interface Controllable extends Restartable {

    /**
     * Resets by default.
     */
    default void onStart() {
        reset();
    }

    default void onStop() {
    }

    void reset();

    void onEvent(Event event, Sink sink, long timestamp);

    /**
     * Inactive unless overridden.
     */
    default boolean isActive() {
        return false;
    }

	default long getDuration() {
		int initFlag = Durations.initFlag;
		return Durations.defaultDuration;
	}

	@Override
	default void restart() {
		reset();
	}
}
