/*
 * Reacts to the value that pg1.t reads from the node for qz2.a. With id 0, a null value hands any
 * held ng to node.N0 and clears node.y. A non-null value with no ng held builds one, hands it to
 * node.M0 and stores it in node.y. Any other id only reads the value and returns u54.q.
 */
package unnamed;

public final class StateSyncLambda implements d31 {
    public final int id;
    public final sg0 node;

    public StateSyncLambda(sg0 node, int id) {
        this.id = id;
        this.node = node;
    }

    @Override
    public final Object a() {
        int id = this.id;
        sg0 node = this.node;
        switch (id) {
            case 0:
                nz2 localValue = (nz2) pg1.t(node, qz2.a);
                ng delegate = node.y;
                if (localValue == null) {
                    if (delegate != null) {
                        node.N0(delegate);
                    }
                    node.y = null;
                } else if (delegate == null) {
                    rg0 first = new rg0(0, node);
                    StateSyncLambda second = new StateSyncLambda(node, 1);
                    q82 u = node.u;
                    boolean v = node.v;
                    float w = node.w;
                    du3 defaults = rz2.a;
                    ng created = new ng(u, v, w, first, second);
                    node.M0(created);
                    node.y = created;
                }
                return pw3.a;
            default:
                nz2 currentValue = (nz2) pg1.t(node, qz2.a);
                return u54.q;
        }
    }
}
