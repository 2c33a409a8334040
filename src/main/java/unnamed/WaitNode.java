package unnamed;

public final class WaitNode {
    /**
     * Built without registering a thread, so this shared node holds none.
     */
    public static final WaitNode EMPTY = new WaitNode(0);
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode() {
        ResolvableFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a node without registering the current thread.
    public WaitNode(int unused) {}
}
