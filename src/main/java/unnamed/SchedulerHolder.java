package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class SchedulerHolder {
    /**
     * Each thread has its own slot, so current() needs no lock between its check and its set.
     */
    public static final ThreadLocal<EventLoop> localScheduler = new ThreadLocal<>();

    /** Returns the scheduler bound to the current thread, creating it on first use. */
    public static EventLoop current() {
        EventLoop scheduler = localScheduler.get();
        if (scheduler != null) {
            return scheduler;
        }
        BlockingEventLoop created = new BlockingEventLoop(Thread.currentThread());
        localScheduler.set(created);
        return created;
    }
}
