package unnamed;

/**
 * Task scheduled for a given time. Running it resumes the payload on the target dispatcher.
 */
public final class DelayedCallback extends ScheduledTask {
    public final TaskDispatcher target;
    public final PendingResume payload;

    public DelayedCallback(TaskDispatcher target, long time, PendingResume payload) {
        super(time);
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.payload.resumeOn(this.target);
    }

    @Override
    public final String toString() {
        // The payload text follows the base text directly, with no separator.
        return super.toString() + this.payload;
    }
}
