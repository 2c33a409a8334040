/*
 * Holds timing fields and an ObjectCache for pending work, and applies a node update only when its
 * update id is newer than the one the node last accepted.
 */
package unnamed;

public final class PendingUpdate {
    public LayerNode node;
    public long lastOffset;
    public float[] values;
    public final ObjectCache objects;
    public long lastTime;
    public long lastFrame;
    public long lastSize;

    public PendingUpdate() {
        ObjectCache cache = PoolRegistry.empty;
        ObjectCache newCache = new ObjectCache();
        this.objects = newCache;
        this.lastTime = -1L;
        this.lastFrame = 0;
        this.lastSize = 0;
    }

    public final void applyIfLater(LayerNode node, long offset, long frameNanos, float[] matrixValues, long updateId) {
        // Long.MIN_VALUE in node.lastUpdateId means nothing has been applied yet, so any id is
        // taken; otherwise, e.g. with last 5, ids 4 and 5 are skipped and 6 is applied.
        int isLater = (updateId - node.lastUpdateId <= 0L && node.lastUpdateId != Long.MIN_VALUE) ? 0 : 1;
        if (isLater != 0) {
            node.lastUpdateId = updateId;
            node.update(node.startState, node.endState, offset, frameNanos, matrixValues);
        }
    }
}
