package unnamed;

public abstract class SchedulerHolder {
    /**
     * Each thread has its own slot, so current() needs no lock between its check and its set.
     */
    public static final ThreadLocal<LoopScheduler> localScheduler = new ThreadLocal<>();

    /** Returns the scheduler bound to the current thread, creating it on first use. */
    public static LoopScheduler current() {
        LoopScheduler scheduler = localScheduler.get();
        if (scheduler != null) {
            return scheduler;
        }
        ThreadLoopScheduler created = new ThreadLoopScheduler(Thread.currentThread());
        localScheduler.set(created);
        return created;
    }
}
